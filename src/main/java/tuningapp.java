/*
 * Builds a Swing window that turns a chosen tuning preset and key into a text listing of note
 * values and saves it to files. The user picks a preset and a key in two combo boxes; their
 * indexes select a row of tuning_values and a rotation of that row. Create opens an internal frame
 * that captures the listing produced by makeScaledTuning and calculateOutput. The status bar
 * mirrors both selections and supplies each frame's title, which Save All uses as the file name.
 * Frames set the main window's currentoutput field when activated, so Save Current writes the most
 * recently activated listing.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

//-------------------------------------------------------------------------
public class tuningapp extends JFrame {
//-------------------------------------------------------------------------

	//file description:
	
	//This is an OASYS scale file creator program.
	
//private data/////////////////////////////////////////////////////////////

	//notes, which are used as a key for this program.
	private final static String [] notes = {"C", "C#", "D", "D#", "E", "F",
										  "F#", "G", "G#", "A", "A#", "B"};
	//unscaled note values for each tuning preset
	private static final int [][] tuning_values = {
		//C		C#		D		D#		E		F		F#		G		G#		A		A#		B
		{0,		10,		4,		14,		8,		-2,		8,		2,		12,		6,		16,		10},
		{0,		-8,		4,		-4,		8,		-2,		-10,	2,		-6,		6,		-4,		10},
		{0,		-24,	-7,		10,		-14,	3,		-21,	-3,		-27,	-10,	7,		-17},
		{0,		-3,		-7,		-10,	-14,	3,		0,		-3,		-6,		-10,	-13,	-17},
		{0,		-6,		-4,		-22,	-8,		-25,	-12,	-4,		-10,	-6,		-25,	-10},
		{0,		-10,	-12,	-6,		-8,		-2,		-12,	-6,		-8,		-10,	-4,		-6},
		{0,		-4,		-8,		-6,		-4,		-2,		-6,		-4,		-2,		-6,		-4,		-8},
		{0,		-30,	-18,	-13,	-14,	-2,		-32,	2,		32,		-16,	-11,	-12},
		{0,		-30,	-18,	-26,	-14,	-2,		-32,	2,		-28,	-16,	-4,		-12},
		{0,		-15,	-6,		12,		-5,		2,		-13,	-4,		8,		-7,		9,		-10},
		{0,		8,		4,		-16,	-12,	-2,		-3,		2,		10,		6,		-14,	-10},
		{0,		0,		0,		0,		0,		0,		0,		0,		0,		0,		0,		0},
		{0,		-10,	2,		-6,		-14,	-2,		-12,	2,		-8,		4,		-4,		-12},
		{0,		-30,	4,		-26,	-14,	-2,		-10,	2,		-28,	-16,	-24,	-12},
		{0,		-30,	-18,	16,		-14,	-2,		-14,	2,		-28,	-16,	-4,		-12},
		{0,		3,		-2,		1,		-4,		-5,		-6,		-7,		-8,		-9,		-10,	-11},
		{0,		-16,	-7,		-3,		-14,	4,		-18,	-4,		-11,	-10,	7,		-17},
		{0,		-12,	-18,	-32,	-14,	-2,		-3,		2,		-10,	-16,	-17,	-12},
		{0,		5,		4,		-2,		-14,	-29,	-49,	2,		40,		6,		-31,	-12},
		{0,		-31,	-9,		14,		-18,	4,		-27,	-4,		-36,	-13,	9,		-15},
		{0,		-17,	-5,		3,		-10,	2,		-14,	-2,		-15,	-7,		5,		-12},
		{0,		-8,		4,		16,		-14,	-2,		-10,	2,		-6,		6,		18,		-12},
		{0,		-10,	4,		-6,		-14,	-2,		-10,	2,		-8,		-5,		-4,		-12},
		{0,		12,		31,		16,		4,		-2,		-3,		2,		14,		33,		-4,		29},
		{0,		14,		4,		18,		8,		22,		12,		2,		16,		6,		20,		10},
		{0,		12,		4,		16,		-14,	-2,		-10,	2,		14,		-16,	-4,		-12},
		{0,		6,		4,		2,		0,		6,		4,		2,		0,		6,		4,		-4},
		{0,		-30,	4,		16,		-14,	-2,		-10,	2,		-28,	-16,	18,		-12},
		{0,		-14,	-8,		12,		-16,	4,		-22,	-4,		-29,	-12,	8,		-18},
		{0,		-24,	-7,		10,		-14,	3,		-21,	-3,		-7, 	-10,	7,		-17},
		{0,		-6,		-3,		-4,		-6,		0,		-6,		-2,		-6,		-5,		-2,		-6},
		{0,		-24,	-7,		-1,		-14,	3,		-21,	-3,		-27,	-10,	1,		-17},
		{0,		-24,	-7,		-12,	-14,	3,		-21,	-3,		-27,	-10,	-4,		-17},
		{0,		2,		3,		5,		7,		8,		10,		12,		14,		10,		7,		3},
		{0,		12,		-18,	16,		-14,	-2,		10,		2,		14,		-16,	18,		-12},
		{0,		12,		-18,	16,		-14,	-2,		10,		2,		14,		-16,	-4,		-12},
		{0,		-30,	4,		-26,	-14,	-2,		-32,	2,		-28,	-16,	-4,		-12},
		{0,		-8,		4,		16,		-14,	-2,		-10,	2,		-6,		-16,	-4,		-12},
		{0,		3,		4,		3,		8,		7,		12,		11,		16,		15,		20,		7},
		{0,		-4,		-2,		0,		-4,		-2,		0,		-4,		-2,		0,		-4,		-2},
		{0,		2,		4,		-2,		0,		2,		4,		-2,		0,		2,		4,		-2},
		{0,		-4,		-4,		-4,		-4,		-2,		-4,		-2,		-4,		-6,		0,		-6},
		{0,		-6,		-4,		-4,		-8,		-2,		-8,		-2,		-4,		-6,		-4,		-8},
		{0,		12,		4,		16,		-16,	-2,		-10,	2,		14,		-16,	-4,		-12},
		{0,		-29,	-16,	16,		-16,	-2,		-10,	2,		14,		-16,	-4,		-12},
		{0,		2,		4,		6,		8,		-2,		0,		2,		4,		6,		8,		10},
		{0,		17,		4,		1,		8,		-2,		12,		2,		14,		6,		-2,		10},
		{0,		-13,	-7,		-2,		-14,	3,		-15,	-3,		-11,	-10,	7,		-17},
		{0,		-8,		-18,	-6,		-14,	-2,		-10,	2,		-8,		-16,	-4,		-12},
		{0,		-8,		-3,		-3,		-8,		0,		-9,		-1,		-6,		-6,		-1,		-9},
		{0,		-8,		-2,		3,		-4,		1,		-7,		-1,		-9,		-3,		2,		-5},
		{0,		-5,		-1,		2,		-3,		1,		-4,		-1,		-8,		-2,		1,		-3},
		{0,		-3,		-1,		1,		-2,		0,		-2,		0,		-3,		-1,		1,		-2},
		{0,		-1,		0,		1,		-1,		0,		-1,		0,		-2,		-1,		0,		-3},
		{0,		-30,	4,		16,		-14,	-2,		-10,	2,		-28,	-16,	-4,		-12},
		{0,		-21,	-6,		8,		-11,	3,		-18,	-3,		-22,	-8,		6,		-15},
		{0,		-30,	4,		16,		-14,	-2,		-32,	2,		14,		-16,	-46,	-12},
		{0,		-36,	-10,	16,		-26,	5,		-31,	-5,		-42,	-16,	10,		-26},
		{0,		-21,	-6,		9,		-11,	4,		-15,	-2,		12,		-8,		5,		-15},
		{0,		-10,	-4,		2,		-8,		2,		-10,	-2,		-4,		-6,		2,		-10},
		{0,		-11,	-3,		5,		-6,		2,		-10,	-2,		-13,	-5,		3,		-8},
		{0,		-28,	-8,		12,		-16,	4,		-24,	-4,		-32,	-12,	8,		-13},
		{0,		-9,		-3,		-5,		-14,	-2,		-11,	2,		-7,		-8,		-4,		-12},
		{0,		11,		19,		25,		28,		29,		29,		27,		24,		19,		14,		8},
		{0,		-6,		-4,		-22,	-8,		-25,	-12,	-4,		-10,	-6,		-25,	-10},
		{0,		-17,	-5,		7,		-10,	2,		-14,	-2,		-19,	-7,		5,		-12},
		{0,		2,		4,		6,		8,		-2,		0,		2,		4,		6,		-4,		10},
		{0,		-10,	-8,		-8,		-10,	-2,		-12,	-4,		-8,		-12,	-4,		-8},
		{0,		-4,		4,		0,		-4,		4,		0,		2,		-8,		0,		2,		-2},
		{0,		-18,	-4,		-6,		-8,		-2,		-12,	-6,		-14,	-10,	4,		-14},
		{0,		-9,		-14,	-2,		-5,		-2,		-5,		-2,		-7,		-7,		0,		-3},
		{0,		-6,		-8,		-22,	-10,	-25,	-12,	-4,		-10,	-12,	-25,	-8},
		{0,		-10,	-4,		-6,		-8,		-2,		-12,	-2,		-8,		-6,		-4,		-10},
		{0,		-30,	-9,		13,		-14,	4,		-26,	-4,		17,		-13,	8,		-22},
		{0,		50,		0,		0,		-50,	0,		0,		0,		-50,	0,		0,		-50}
		};
	
		//fixed tuning names
		public static final String [] tuning_names = {
		"Agricola's Pythag Monochord",
		"Agricola's Monochord   ",
		"Aron's  one4th Comma",
		"Artusi's Monochord  ",
		"Barnes' V&Y variation",
		"Bendeler's one3rd Comma",
		"Benderler's 4-Jan Comma",
		"Colonna's Irregular Just",
		"De Caus' Monochord",
		"Dechales' one5th Comma",
		"Dowland's Lute Tuning",
		"Equal Temperament ",
		"Erlangen's Monochord ",
		"Euler's Monochord",
		"Fogliano's Monochord",
		"Galilei's Approximation",
		"Gallimard's Modified Meantone",
		"Ganassi's Monochord ",
		"Harmonic",
		"Harrison's 10-Mar Comma",
		"Hawke's Modified one5th",
		"Keplar's Monochord  ",
		"Kirnberger - 2-Jan",
		"Leven's Monochord",
		"Ling Lun",
		"Malcom's Monochord",
		"Marpurg's one3rd Comma",
		"Marpurg's Monochord",
		"Salinas' Meantone",
		"Meantone - 2",
		"Mercadier's one12-one6 Comma",
		"Mersenne's Improved Meantone",
		"Mersenne's Improved Meantone",
		"Mersenne's Approximation  ",
		"Mersenne's Lute Tuning",
		"Mersenne's Spinet Tuning",
		"Mersenne's Spinet Tuning",
		"Montvallon's Monochord ",
		"Nassarre's Equal Semitones",
		"Neidhardt's 5th Circle",
		"Neidhardt's 5th Circle",
		"Neidhart's 3rd   Circle",
		"Neidhardt's Circular",
		"Pure Major",
		"Pure Minor",
		"Pythagoras - Mean",
		"Pythagorean",
		"Rameau's Modified Meantone",
		"Ramis' Monochord",
		"Regularily Varied 5ths",
		"Romieu's one7th Comma",
		"Romieu's one8th Comma",
		"Romieu's one9th Comma",
		"Romieu's one10th Comma",
		"Romieu's Monochord ",
		"Rossi's two9th Comma",
		"Rousseau's Monochord",
		"Salinas' one3rd Comma",
		"Scheengaas' Variation",
		"Schlick's (Theoretical)",
		"Silberman's one6th Comma",
		"Smith's five18th Comma",
		"Stanhope's one3rd Comma",
		"Strahle's Geometrical  ",
		"Valotti & Young",
		"Verheijen's one5th Comma",
		"Von Wiesse's 2-Jan",
		"Werckmeister 1 - one4 Comma",
		"Werckmeister 4 - one4 Comma",
		"Werckmeister 2 - one3rd Comma",
		"Werckmeister - one7th Comma ",
		"Werckmeister 3",
		"Young's one6th Comma",
		"Zarlino's two7th Comma",
		"Zazal"
};
	
	//swing components

	private JComboBox tuning_box, scale_box;

	//statusbar
	private JPanel statusbar;
	/**
	 * Shows the selected tuning name; the tuning box listener keeps it current, and outputFrame
	 * copies it into its title.
	 */
	private JLabel statusbar1;
	/**
	 * Shows the selected key name; outputFrame appends it to the title after a space, e.g.
	 * "Pythagorean C".
	 */
	private JLabel statusbar2;
	
	//desktop for displaying output
	private JDesktopPane desktop;
	
	//current output
	outputFrame currentoutput;
	
	//outputframes location
	private Point next_location;
	
	//file dialog
	private JFileChooser filechooser;
	

//Constructor////////////////////////////////
	
	public tuningapp(){
	
		//create main panel
		super("OASYS Scale File Creator");
		//add components
			//create the status bar
			Container c = getContentPane();
			// The starting texts match index 0 of both combo boxes, which buildOptionBar selects,
			// so the bar is correct before the user changes anything.
			statusbar1 = new JLabel(tuning_names[0]);
			statusbar2 = new JLabel("C");
			statusbar = new JPanel();
			// One row of two equal cells: tuning name on the left, key on the right.
			statusbar.setLayout(new GridLayout(1,2));
			statusbar.add(statusbar1);
			statusbar.add(statusbar2);
			// The status bar must exist before buildOptionBar runs, because the combo box
			// listeners write to these labels.
			c.add(statusbar, BorderLayout.SOUTH);
			
			//create the option bar
			c.add(buildOptionBar(), BorderLayout.NORTH);
			
			//add menu
			setJMenuBar(buildJMenuBar());
			
			//create desktop
			desktop = new JDesktopPane();
			// Output frames are placed inside this desktop, and both save actions read the frame
			// list back from it with getAllFrames.
			c.add(new JScrollPane(desktop),BorderLayout.CENTER);	
			
			//outputframes location
			next_location = new Point(0,0);			
			
		//closing is left to the window listener, so a NO answer keeps the window open
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		
		//add window listener
		addWindowListener(
			new WindowAdapter(){
				// Any answer other than YES, including dismissing the dialog, leaves the
				// application running.
				public void windowClosing(WindowEvent e){
					if (JOptionPane.showConfirmDialog(null, "Are you sure to exit? ",
					"Oasys Scale File Creator", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION)
					System.exit(0);				
				}
			}
		); //closing window listener
		
		//file chooser
		filechooser = new JFileChooser();
		// Both save actions share this one chooser, and each sets its own selection mode before
		// showing it.
		filechooser.setMultiSelectionEnabled(false);
				
		//set frame and show
		setLocation(300,300);
		// setVisible comes last, so the window appears with its components, menu and size already
		// in place.
		setSize(640,320);
		setVisible(true);
				
	}
	
	//get proper outputframe location
	private Point getNextLocation(){
		// Each call moves 25 pixels right and down from the previous point, which starts at (0,0),
		// so the first frame lands at (25,25).
		next_location = new Point((int)next_location.getX()+ 25, (int)next_location.getY()+ 25);
		
		//still in range
		if (next_location.getY() < 250){
			// Nine frames fit in one pass, at (25,25) through (225,225).
			return next_location;
		}
		else{
			// When y reaches 250 the cascade restarts at (2,2); the next frames go to (27,27),
			// (52,52) and so on, until y reaches 252 and it resets again.
			next_location.setLocation(2,2);
			return next_location;
		}		
	}
		
	//output frame
	static class outputFrame extends JInternalFrame{
		//data
			private int tag;
			private JTextArea output;
		//reference to parent	for currentoutputframe update
		final tuningapp owner;
		
		/**
		 * The frame captures the tuning, key and listing at creation time, so changing the combo
		 * boxes later does not alter frames already open. The super call makes it resizable,
		 * closable and maximizable, but not iconifiable.
		 */
		public outputFrame(tuningapp own,int index){
			//super
			super("",true, true, true);
			
			//reference to parent	for currentoutputframe update
			owner = own;
			
			//title
			this.setTitle(own.statusbar1.getText() +" "+ own.statusbar2.getText());
			
			//add text area
			output = new JTextArea();
			// The scroll pane lets the 128-line listing be scrolled inside the 300 by 200 frame.
			JScrollPane scroller = new JScrollPane(output);
			// calculateOutput reads the owner's combo boxes, so the text matches the title set
			// just above.
			output.setText(own.calculateOutput());
			getContentPane().add(scroller, BorderLayout.CENTER);
			
			//listener for updating current frame
			this.addInternalFrameListener(
				new InternalFrameAdapter(){
					public void internalFrameActivated(InternalFrameEvent e){
						// Activating a frame makes it the one Save Current writes.
						owner.currentoutput = (outputFrame) e.getSource();
					}
				}
			);
			
			//set size, location and show
			this.setSize(300,200);
			// Positions come from the owner's shared cascade, so frames from successive Create
			// clicks are offset from each other.
			this.setLocation(own.getNextLocation());
			this.setVisible(true);
		}
		
		public int getTag(){
			return tag;
		}
		
		/**
		 * Writes the text area exactly as shown, replacing any existing file. A failure prints
		 * a stack trace and is shown to the user in a message.
		 */
		public void save(String file_name){
			// FileWriter creates or truncates the file and uses the platform default character
			// encoding; try-with-resources closes the writer, which flushes the buffered text.
			try(BufferedWriter writer = new BufferedWriter(new FileWriter(file_name))){
				// Writes the whole text in one call, from offset 0 for its full length.
				writer.write(output.getText(), 0, output.getText().length());
			}catch(Exception ex){
				ex.printStackTrace();
				JOptionPane.showMessageDialog(null, "Could not save " + file_name + "\n" + ex.getMessage(), "Save", JOptionPane.ERROR_MESSAGE);
			}
		}
		
	}
	
	/**
	 * Builds one line per note from C-1 through G9, each in the form "name  name  value" with note
	 * and octave repeated, e.g. "C-1  C-1  0".
	 */
	private String calculateOutput(){
	
		// The result grows by string concatenation, one line per pass.
		String output = "";  //this var will be returned after finishing
	
		//selected preset shifted to the selected key
		int[] scaled_tuning_values = makeScaledTuning(); 
	
		// Octaves run from -1 to 9, eleven in all, with twelve notes each.
		for (int i=-1;i<=9;i++){
			for (int j=0; j<=11; j++){
				// Octave 9 stops after G (index 7) and drops G#9 through B9, so the listing has 11
				// x 12 - 4 = 128 lines.
				if (!(i==9 && j > 7)){
					// The value depends only on the note's position within the octave, so every
					// octave repeats the same twelve numbers.
					output = output + notes[j] + i + "  "+ notes[j] + i +"  "+scaled_tuning_values[j]+"\n";
					//for each note
				}
			}
		}
		return output;
	}
	
	
	//make scaled tuning from unscaled
	private int[] makeScaledTuning(){
		//selected tuning presets
		int[] tuning_values_used = tuning_values[tuning_box.getSelectedIndex()];
			
		//scale the tuning value
		int[] scaled_tuning_values = new int[12] ;
		// Rotates the selected preset row left by the key index, so entry i holds the preset value
		// for the note key + i steps above C, wrapping past B.
		for (int i=0; i<=11; i++){
			//within range
			if ((i + scale_box.getSelectedIndex()) <= 11){
				// Example with the first preset and key D (index 2): entry 0 takes row[2] = 4, so
				// C gets 4.
				scaled_tuning_values[i] = tuning_values_used[i + scale_box.getSelectedIndex()];
			}
			else{
				// Continuing that example, entry 10 takes row[10 + 2 - 12] = row[0] = 0 and entry
				// 11 takes row[1] = 10. The largest sum, 11 + 11 = 22, maps to index 10.
				scaled_tuning_values[i] = tuning_values_used[i + scale_box.getSelectedIndex() -12]; 
			}
		}		
		return scaled_tuning_values;		
	}
	
	//build option bar
	private JPanel buildOptionBar(){
		JPanel optionbar = new JPanel();
		optionbar.setLayout(new FlowLayout());
				
		//create button
		JButton create = new JButton("Create");
		// Alt+R triggers Create.
		create.setMnemonic('R');
		create.addActionListener(
			new ActionListener(){
				public void actionPerformed (ActionEvent e) {
					// The frame's constructor reads the current selections and computes its text,
					// so each click produces a snapshot of them.
					outputFrame oframe = new outputFrame(tuningapp.this,desktop.getAllFrames().length);
					desktop.add(oframe);
					oframe.moveToFront();
					// Setting currentoutput here, as well as in the frame's activation listener,
					// makes Save Current target the new frame at once.
					currentoutput = oframe;
				}
			}
		); //end button action 
		
		//tuning box
		tuning_box = buildTuningBox();
		// The selected index picks the name here and the row of tuning_values in makeScaledTuning,
		// so both arrays must stay in the same order.
		tuning_box.addActionListener(
			new ActionListener(){
				public void actionPerformed (ActionEvent e) {
					//set status bar
					statusbar1.setText(tuning_names[tuning_box.getSelectedIndex()]);
				}
			}
		);
		// Starts on the first preset, matching the status bar's initial text.
		tuning_box.setSelectedIndex(0);
		
		//scale box
		scale_box = buildScaleBox();
		// The selected item is the note name itself, since the box is built from notes.
		scale_box.addActionListener(
			new ActionListener(){
				public void actionPerformed (ActionEvent e) {	
					//set status bar
					statusbar2.setText((String)scale_box.getSelectedItem());
				}
			}
		);
		// Starts on key C, index 0, which means no rotation in makeScaledTuning.
		scale_box.setSelectedIndex(0);
				
		//add to optionbar
		optionbar.add(tuning_box);
		optionbar.add(scale_box);
		optionbar.add(create);
		return optionbar;
	}
	
	//build a menu bar
	private JMenuBar buildJMenuBar(){
		JMenuBar menubar = new JMenuBar();
		
		//file menu
		JMenu file_menu = new JMenu("File");
		file_menu.setMnemonic('F');
			JMenuItem save_current = new JMenuItem("Save Current Output");
			save_current.setMnemonic('S');
			save_current.addActionListener(
				new ActionListener(){
					public void actionPerformed(ActionEvent e){
						// With no output frames open, the action does nothing and shows no dialog.
						if(desktop.getAllFrames().length == 0){
							return;
						}
						// Save Current needs a file path, so directories are excluded here; Save
						// All switches the shared chooser to directories.
						filechooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
						if(filechooser.showSaveDialog(desktop)== JFileChooser.APPROVE_OPTION){
							// The chosen path is used as is, with no extension added.
							currentoutput.save(filechooser.getSelectedFile().getPath());
						}
					}
				}
			);
			JMenuItem save_all = new JMenuItem("Save All");
			save_all.setMnemonic('A');
			save_all.addActionListener(
				new ActionListener(){
					public void actionPerformed(ActionEvent e){
						if(desktop.getAllFrames().length == 0){
							return;
						}
						// Here the user picks a target directory instead of a file.
						filechooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
						if(filechooser.showSaveDialog(desktop)== JFileChooser.APPROVE_OPTION){
							// Each frame is saved under its own title in the chosen directory.
							// Frames with the same title, e.g. two "Pythagorean C" listings, write
							// the same file, and the later one replaces the earlier. The cast
							// holds because only outputFrame instances are added to the desktop in
							// this code.
							for (int i=0; i<= desktop.getAllFrames().length -1; i++){
								((outputFrame)desktop.getAllFrames()[i]).save(filechooser.getSelectedFile().getPath() + File.separator + desktop.getAllFrames()[i].getTitle());   
							}
						}						
					}
				}
			);
		// Save Current Output is listed first, then Save All.
		file_menu.add(save_current);
		file_menu.add(save_all);
		
		menubar.add(file_menu);
		
		//help menu
		JMenu help_menu = new JMenu("Help");
			//about
			JMenuItem about = new JMenuItem("About");
			about.addActionListener(
				new ActionListener(){
					public void actionPerformed(ActionEvent e){
						// Shows fixed credit text in a plain message dialog.
						JOptionPane.showMessageDialog(null, "Jane Doe\ncopyright 2002\nBased on an article by John Roe (jroe@mail.example)" ,
						"About", JOptionPane.PLAIN_MESSAGE);
					}
				}
			);
			JMenuItem about_using = new JMenuItem("Using OASYS Scale file creator");
			about_using.addActionListener(
				new ActionListener(){
					public void actionPerformed(ActionEvent e){
						// Lists the steps in order: choose a preset, choose a key, click Create,
						// then save the files into the scales folder named in the message.
						JOptionPane.showMessageDialog(null, "Usage:\n1.Select a Tuning Preset\n2. Select Key\n3. Click Create\n4. Save the scale files into your \\OASYS PCI Folder\\Korg\\Scales directory\nFor further details. Look at OASYS user guide.pdf (page 135)"
						,"Using", JOptionPane.PLAIN_MESSAGE);
					}
				}
			);
		// The usage entry is listed before About.
		help_menu.add(about_using);
		help_menu.add(about);					
		menubar.add(help_menu);
		
		return menubar;
	}
		
		
	
	//build scale box
	private JComboBox buildScaleBox(){
		// The items are the note names, so the selected index, 0 to 11, doubles as the rotation
		// amount in makeScaledTuning.
		return new JComboBox(notes);
	}
	
	//build tuning box
	private JComboBox buildTuningBox(){
		JComboBox box = new JComboBox();
		// Items are added in tuning_names order, so the box index is also the row index into
		// tuning_values.
		for (int i =0; i<= tuning_names.length - 1; i++){		
			box.addItem(tuning_names[i]);
		}
		return box;
	}
	
	//main
	static public void main(String [] args){
		// The constructor builds and shows the window itself, and the window listener handles
		// closing.
		new tuningapp();
	}
}
