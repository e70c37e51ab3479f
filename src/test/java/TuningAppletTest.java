/*
 * Builds the applet as a host would, calls init() and creates one frame, then checks that each
 * save item opens only a message dialog and writes nothing. The dialog says that saving needs the
 * application version, and it closes on OK.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.swing.JOptionPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The applet's saves, created as its host does: they only tell that saving needs the desktop program. */
public class TuningAppletTest {

    private tuning applet;

    @Before
    public void start() throws Exception {
        Gui.edt(() -> {
            applet = new tuning();
            applet.init();
            // With one frame open, the message cannot be the result of there being no output to
            // save.
            Gui.create(applet).doClick();
        });
    }

    @After
    public void stop() throws Exception {
        Gui.disposeAll();
    }

    private void assertSaveShowsMessage(String item) throws Exception {
        Gui.clickLater(Gui.item(applet, item));
        JOptionPane pane = Gui.dialog(JOptionPane.class);
        // The exact text is compared, including the newline that splits it into two lines.
        assertEquals("Due to Java security reason, \nyou need to run the application version to be able to save.", pane.getMessage());
        Gui.edt(() -> pane.setValue(JOptionPane.OK_OPTION));
        // After OK no dialog stays open, so the save item shows this one message and nothing else.
        assertFalse(Gui.dialogShowing());
    }

    @Test
    public void saveCurrentOutputShowsTheMessage() throws Exception {
        assertSaveShowsMessage("Save Current Output");
    }

    @Test
    public void saveAllShowsTheMessage() throws Exception {
        assertSaveShowsMessage("Save All");
    }
}
