import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

/** Finds the components of a window and the modal dialogs it opens, for the tests. */
class Gui {

    /** Runs on the event thread and waits for it. */
    static void edt(Runnable task) throws Exception {
        SwingUtilities.invokeAndWait(task);
    }

    /** Clicks on the event thread without waiting, since a modal dialog blocks that thread. */
    static void clickLater(AbstractButton button) {
        SwingUtilities.invokeLater(button::doClick);
    }

    static <T extends Component> List<T> all(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) found.add(type.cast(c));
            if (c instanceof Container) found.addAll(all((Container) c, type));
        }
        return found;
    }

    static JMenuItem item(RootPaneContainer window, String text) {
        for (JMenu menu : all(window.getRootPane().getJMenuBar(), JMenu.class))
            for (Component c : menu.getMenuComponents())
                if (((JMenuItem) c).getText().equals(text)) return (JMenuItem) c;
        throw new AssertionError("no menu item " + text);
    }

    static JButton create(RootPaneContainer window) {
        for (JButton b : all(window.getContentPane(), JButton.class))
            if (b.getText().equals("Create")) return b;
        throw new AssertionError("no Create button");
    }

    static JDesktopPane desktop(RootPaneContainer window) {
        return all(window.getContentPane(), JDesktopPane.class).get(0);
    }

    static String status(RootPaneContainer window) {
        Container c = window.getContentPane();
        JPanel bar = (JPanel) ((BorderLayout) c.getLayout()).getLayoutComponent(BorderLayout.SOUTH);
        return ((JLabel) bar.getComponent(0)).getText() + "|" + ((JLabel) bar.getComponent(1)).getText();
    }

    /** Waits for a showing dialog that holds a component of the given type, and returns it. */
    static <T extends Component> T dialog(Class<T> type) throws Exception {
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing() && !all(w, type).isEmpty())
                    return all(w, type).get(0);
            Thread.sleep(25);
        }
        throw new AssertionError("no dialog with a " + type.getSimpleName());
    }

    /** Lets the event thread finish its queue, then tells whether any dialog shows. */
    static boolean dialogShowing() throws Exception {
        edt(() -> { });
        for (Window w : Window.getWindows())
            if (w instanceof JDialog && w.isShowing()) return true;
        return false;
    }

    static void disposeAll() throws Exception {
        edt(() -> {
            for (Window w : Window.getWindows()) w.dispose();
        });
    }
}
