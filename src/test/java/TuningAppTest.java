/*
 * Drives the desktop form's save items and its window-close prompt from end to end. Each test
 * builds a fresh tuningapp on the event thread and disposes all windows afterwards. Saves go
 * through saveThrough: it clicks the menu item without waiting, waits for the modal file chooser,
 * approves a file in a temporary folder, and lets the event thread run once more before the test
 * reads the file back.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** What only the desktop program does: saving through the file chooser and closing the window. */
public class TuningAppTest {

    /**
     * Each test gets a fresh folder, so the file count in saveAllWritesEveryFrameUnderItsTitle
     * counts only that test's files.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private tuningapp app;

    @Before
    public void start() throws Exception {
        Gui.edt(() -> app = new tuningapp());
    }

    @After
    public void stop() throws Exception {
        Gui.disposeAll();
    }

    /** Creates a frame for the given key and returns it. */
    private tuningapp.outputFrame create(int key) throws Exception {
        Gui.edt(() -> {
            // Index 1 is the key list; the preset stays at its first entry.
            Gui.all(app.getContentPane(), JComboBox.class).get(1).setSelectedIndex(key);
            Gui.create(app).doClick();
        });
        // This is read after invokeAndWait returns, so the field already points at the frame that
        // the click made.
        return app.currentoutput;
    }

    private static String text(JInternalFrame frame) {
        return Gui.all(frame.getContentPane(), JTextArea.class).get(0).getText();
    }

    /** Picks the file in the chooser that the menu item opens, checking its selection mode. */
    private void saveThrough(String item, int mode, File file) throws Exception {
        Gui.clickLater(Gui.item(app, item));
        JFileChooser chooser = Gui.dialog(JFileChooser.class);
        // Save Current Output must ask for a file and Save All for a directory.
        assertEquals(mode, chooser.getFileSelectionMode());
        Gui.edt(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
        // One more pass of the event thread gives the save handler time to write before the file
        // is read.
        Gui.edt(() -> { });
    }

    @Test
    public void saveCurrentOutputWritesTheLastCreatedOrActivatedFrame() throws Exception {
        tuningapp.outputFrame older = create(0);
        tuningapp.outputFrame newer = create(5);
        File file = new File(folder.getRoot(), "scale.txt");
        saveThrough("Save Current Output", JFileChooser.FILES_ONLY, file);
        assertEquals(text(newer), Files.readString(file.toPath()));
        Gui.edt(() -> {
            try {
                // Selecting the older frame must make it current, so the second save overwrites
                // the file with its text.
                older.setSelected(true);
            } catch (PropertyVetoException e) {
                throw new AssertionError(e);
            }
        });
        saveThrough("Save Current Output", JFileChooser.FILES_ONLY, file);
        assertEquals(text(older), Files.readString(file.toPath()));
    }

    @Test
    public void saveAllWritesEveryFrameUnderItsTitle() throws Exception {
        tuningapp.outputFrame c = create(0);
        tuningapp.outputFrame g = create(7);
        saveThrough("Save All", JFileChooser.DIRECTORIES_ONLY, folder.getRoot());
        for (JInternalFrame frame : new JInternalFrame[] {c, g})
            assertEquals(text(frame), Files.readString(new File(folder.getRoot(), frame.getTitle()).toPath()));
        // Exactly two entries: one file per frame, named by the frame's title, and nothing else.
        assertEquals(2, folder.getRoot().list().length);
    }

    @Test
    public void answeringNoToExitKeepsTheWindowOpen() throws Exception {
        // The close event is posted for later because the exit confirmation is modal and blocks
        // the event thread until it is answered.
        SwingUtilities.invokeLater(() -> app.dispatchEvent(new WindowEvent(app, WindowEvent.WINDOW_CLOSING)));
        JOptionPane pane = Gui.dialog(JOptionPane.class);
        assertTrue(((String) pane.getMessage()).startsWith("Are you sure to exit?"));
        Gui.edt(() -> pane.setValue(JOptionPane.NO_OPTION));
        // Lets the close handler finish after the NO answer before the test checks that the window
        // still shows.
        Gui.edt(() -> { });
        assertTrue(app.isShowing());
    }
}
