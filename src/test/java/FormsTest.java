/*
 * Runs the same checks against both forms of the tuning program, as the parameter chooses. One
 * form is the tuningapp frame built directly. The other is the tuning applet: init() is called on
 * it, and it is placed in a visible host JFrame. Each test builds a fresh window on the event
 * thread in start(), and stop() disposes every window, so tests share no state. Components are
 * found through Gui by type and by their order in the content pane, so the tests depend on the
 * order in which the program adds its combo boxes and on the status bar sitting at the south of a
 * BorderLayout.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.RootPaneContainer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameter;
import org.junit.runners.Parameterized.Parameters;

/** What both forms do: the desktop program as main starts it, the applet as its host does. */
@RunWith(Parameterized.class)
public class FormsTest {

    @Parameters(name = "{0}")
    public static Object[] forms() {
        // Each string is both the form that start() builds and the suffix of the test name; any
        // value other than "tuningapp" takes the applet branch.
        return new Object[] {"tuningapp", "tuning"};
    }

    @Parameter
    public String form;

    /**
     * window is what the Gui lookups search; frame is the top-level window that must show, either
     * the program itself or the host.
     */
    private RootPaneContainer window;
    private JFrame frame;

    @Before
    public void start() throws Exception {
        Gui.edt(() -> {
            if (form.equals("tuningapp")) {
                frame = new tuningapp();
                window = frame;
            } else {
                tuning applet = new tuning();
                // init() is called by hand, as a host would call it, before the applet is added to
                // the host frame.
                applet.init();
                window = applet;
                frame = new JFrame("host");
                frame.add(applet);
                frame.setSize(660, 380);
                frame.setVisible(true);
            }
        });
    }

    @After
    public void stop() throws Exception {
        Gui.disposeAll();
    }

    private JInternalFrame current() {
        // The current frame is kept in a separate field on each form, so the cast follows the
        // runtime type of window.
        return window instanceof tuningapp ? ((tuningapp) window).currentoutput : ((tuning) window).currentoutput;
    }

    private JComboBox<?> box(int i) {
        // Combo boxes are counted in depth-first order through the content pane: index 0 is the
        // preset list and index 1 is the key list.
        return Gui.all(window.getContentPane(), JComboBox.class).get(i);
    }

    @Test
    public void startShowsListsMenusAndStatusBar() {
        assertTrue(frame.isShowing());
        assertEquals(75, box(0).getItemCount());
        assertEquals("Zazal", box(0).getItemAt(74));
        assertEquals(12, box(1).getItemCount());
        assertEquals("B", box(1).getItemAt(11));
        assertEquals("Create", Gui.create(window).getText());
        for (String item : new String[] {"Save Current Output", "Save All", "Using OASYS Scale file creator", "About"})
            Gui.item(window, item);
        // At start the bar shows the first preset and the first key, joined by the "|" that
        // Gui.status inserts.
        assertEquals("Agricola's Pythag Monochord|C", Gui.status(window));
    }

    @Test
    public void choosingPresetAndKeyShowsThemInStatusBar() throws Exception {
        Gui.edt(() -> {
            box(0).setSelectedIndex(11);
            box(1).setSelectedIndex(9);
        });
        assertEquals("Equal Temperament |A", Gui.status(window));
    }

    @Test
    public void createWritesRotatedLinesAndCascadesFrames() throws Exception {
        // Aron's row is {0,-24,-7,10,-14,3,-21,-3,-27,-10,7,-17}; key D starts it at column 2.
        Gui.edt(() -> {
            box(0).setSelectedIndex(2);
            box(1).setSelectedIndex(2);
            Gui.create(window).doClick();
        });
        JInternalFrame first = current();
        assertEquals("Aron's  one4th Comma D", first.getTitle());
        String[] lines = Gui.all(first.getContentPane(), JTextArea.class).get(0).getText().split("\n");
        assertEquals(128, lines.length);
        assertEquals("C-1  C-1  -7", lines[0]);
        assertEquals("A#-1  A#-1  0", lines[10]);
        assertEquals("B-1  B-1  -24", lines[11]);
        assertEquals("G9  G9  -10", lines[127]);
        assertEquals(new Point(25, 25), first.getLocation());
        Gui.edt(() -> {
            for (int i = 2; i <= 10; i++) Gui.create(window).doClick();
        });
        // After ten creates the tenth frame sits at (2, 2) instead of further down the cascade,
        // and all ten frames stay on the desktop.
        assertEquals(new Point(2, 2), current().getLocation());
        assertEquals(10, Gui.desktop(window).getAllFrames().length);
    }

    @Test
    public void helpItemsShowTheirMessages() throws Exception {
        String[][] items = {{"Using OASYS Scale file creator", "Usage:"}, {"About", "copyright 2002"}};
        for (String[] item : items) {
            Gui.clickLater(Gui.item(window, item[0]));
            JOptionPane pane = Gui.dialog(JOptionPane.class);
            assertTrue(((String) pane.getMessage()).contains(item[1]));
            // Setting the value closes the modal dialog, which lets the blocked click return, so
            // dialogShowing can then find it gone.
            Gui.edt(() -> pane.setValue(JOptionPane.OK_OPTION));
            assertFalse(Gui.dialogShowing());
        }
    }

    @Test
    public void savingWithNoFrameOpenDoesNothing() throws Exception {
        for (String item : new String[] {"Save Current Output", "Save All"}) {
            Gui.clickLater(Gui.item(window, item));
            // dialogShowing lets the click run first, so a dialog opened by the save would be seen
            // here.
            assertFalse(item, Gui.dialogShowing());
        }
    }
}
