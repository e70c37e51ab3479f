/*
 * Builds a Swing applet that turns a chosen historical tuning and key into a 128-line text table
 * of per-note cent offsets, shown in internal frames on a desktop pane. The tuning combo box picks
 * a row of tuning_values and the key combo box rotates that row; the status bar labels mirror both
 * choices and become the frame title. Pressing Create constructs an outputFrame, which pulls its
 * text from calculateOutput and its position from getNextLocation. The most recently activated
 * frame is tracked in currentoutput so the File menu items know which frame to act on.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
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

public class tuning extends JApplet {
	
    /**
     * The index order C..B is relied on twice: calculateOutput uses it for note labels, and the
     * key box index doubles as the rotation offset in makeScaledTuning.
     */
    private static final String notes[] =
    {
	"C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B"
        
    };
    
    // Cent offsets for the 12 notes, one row per entry in tuning_names
    private static final int tuning_values[][] = 
    {
	//Agricola's Pythag Monochord
	{0,  10, 4, 14,  8, -2,  8, 2, 12,  6, 16, 10},
	//Agricola's Monochord
	{0,  -8, 4, -4,  8, -2,-10, 2, -6,  6, -4, 10},
	//Aron's  1/4 Comma      
	{0,-24,-7, 10,-14,  3,-21,-3,-27,-10,  7,-17},
	//Artusi's Monochord       
	{0, -3,-7,-10,-14,  3,  0,-3, -6,-10,-13,-17},
	//Barnes' V&Y variation     
	{0, -6,-4,-22, -8,-25,-12,-4,-10, -6,-25,-10},		
	//Bendeler's 1/3 Comma     
	{0,-10,-12, -6, -8,-2,-12,-6, -8,-10, -4, -6},  
	//Benderler's 4-Jan Comma
	{0, -4, -8, -6, -4, -2, -6, -4, -2, -6, -4, -8},						
	//Colonna's Irregular Just
	{0, -30, -18, -13, -14, -2, -32, 2,  32, -16, -11, -12},   
	//De Caus' Monochord
	{0, -30, -18, -26, -14, -2, -32, 2, -28, -16, -4, -12},			
	//Dechales' 1/5 Comma
	{0, -15, -6, 12, -5, 2, -13, -4, 8, -7, 9, -10},			
	//Dowland's Lute Tuning
	{0, 8, 4, -16, -12, -2, -3, 2, 10, 6, -14, -10},
	//Equal Temperament
	{0,  0, 0,  0,  0,  0,  0, 0,  0,  0,  0,  0},
	//Erlangen's Monochord
	{0, -10, 2, -6, -14, -2, -12, 2, -8, 4, -4, -12},
	//Euler's Monochord
	{0, -30, 4, -26, -14, -2, -10, 2, -28, -16, -24, -12},     
	//Fogliano's Monochord
	{0, -30, -18, 16, -14, -2,  -14, 2,  -28, -16, -4, -12},  
	//Galilei's Approximation
	{0,  3,-2, 1, -4, -5, -6, -7, -8, -9, -10, -11},			
	//Gallimard's Modified Meantone
	{0,  -16, -7, -3, -14,  4, -18, -4, -11, -10, 7, -17},
	//Ganassi's Monochord
	{0,  -12, -18, -32,-14, -2, -3, 2, -10, -16, -17, -12},
	//Harmonic
	{0,  5,4,-2, -14, -29,-49,2, 40,6, -31, -12},					
	//Harrison's 10-Mar Comma
	{0, -31, -9, 14, -18, 4, -27, -4, -36, -13, 9, -15},			
	//Hawke's Modified 1/5
	{0, -17, -5, 3, -10, 2, -14, -2, -15, -7, 5, -12},			
	//Keplar's Monochord
	{0,-8,4,16, -14, -2,-10, 2, -6,6,18,-12},					
	//Kirnberger -2-Jan
	{0,  -10,4,-6, -14, -2,-10, 2, -8,-5, -4, -12},  
	//Leven's Monochord
	{0, 12, 31, 16, 4, -2, -3, 2, 14, 33, -4, 29},
	// Ling Lun
	{0,14,4,18, 8, 22,12,2,16,6,20,10},	
	// Malcom's Monochord
	{0, 12, 4, 16, -14, -2, -10, 2, 14, -16, -4, -12},			
	// Marpurg's 1/3 Comma
	{0, 6, 4, 2, 0, 6, 4, 2, 0, 6, 4, -4},					
	// Marpurg's Monochord
	{0, -30, 4, 16, -14, -2, -10, 2, -28, -16, 18, -12},  		
	// Salinas' Meantone
	{0, -14, -8, 12, -16, 4, -22, -4, -29, -12, 8, -18},
	// Meantone - 2
	{0,-24,-7, 10,-14,  3,-21,-3, -7,-10,  7,-17},			
	//Mercadier's 1/12-1/6 Comma
	{0,-6, -3,-4,-6,  0,-6, -2,-6,-5, -2, -6},   
	//Mersenne's Improved Meantone
	{0,-24, -7, -1, -14,  3, -21, -3, -27, -10,  1,-17},  
	//Mersenne's Improved Meantone
	{0,-24,-7,-12,-14,3,-21,-3,-27,-10,-4,-17},				
	//Mersenne's Approximation
	{0,2,3,5,7,8,10,12,14,10,7,3},
	//Mersenne's Lute Tuning
	{0, 12,  -18, 16, -14, -2,  10, 2, 14, -16, 18,-12},		
	//Mersenne's Spinet Tuning
	{0, 12,  -18, 16, -14, -2,  10, 2, 14, -16, -4,-12},
	//Mersenne's Spinet Tuning
	{0,-30, 4, -26, -14, -2,  -32, 2, -28, -16, -4, -12},  
	//Montvallon's Monochord      
	{0,-8, 4, 16, -14, -2,-10, 2, -6,-16, -4, -12},			
	//Nassarre's Equal Semitones
	{0,3,4,3, 8,7,12,11,16,15, 20,7},
	//Neidhardt's 5th Circle
	{0,-4,-2,0,-4,-2,0,-4,-2,0,-4,-2},					
	//Neidhardt's 5th Circle
	{0,2,4,-2,0,2,4,-2,0,2,4,-2},			
	//Neidhart's 3rd   Circle
	{0,-4,-4,-4,-4,-2,-4,-2,-4,-6,0,-6},
	//Neidhardt's Circular
	{0,-6,-4,-4,-8,-2,-8,-2,-4,-6, -4,-8}, 
	//Pure Major
	{0, 12, 4, 16,-16, -2,-10, 2, 14, -16, -4,-12},  			
	//Pure Minor
	{0, -29,  -16, 16,-16, -2,-10, 2, 14, -16, -4,-12}, 
	//Pythagoras - Mean
	{0, 2,4,6,8,-2,0,2,4,6,8,10},
	//Pythagorean 
	{0, 17, 4, 1, 8, -2,  12, 2, 14, 6, -2, 10}, 
	//Rameau's Modified Meantone  
	{0,-13, -7, -2,-14,  3,-15, -3, -11,-10,  7,-17},	
	//Ramis'  Monochord
	{0,-8, -18, -6, -14, -2, -10, 2, -8, -16, -4, -12},  		
	//Regularily Varied 5ths
	{0, -8, -3, -3, -8,  0, -9,-1, -6, -6, -1, -9},
	//Romieu's 1/7 Comma
	{0,-8,-2,3, -4, 1,-7, -1, -9,-3,  2, -5},
	//Romieu's 1/8 Comma
	{0,  -5, -1, 2,  -3, 1, -4,-1, -8, -2,  1, -3},
	//Romieu's 1/9 Comma
	{0,  -3,-1, 1, -2, 0,-2, 0, -3, -1, 1, -2},
	//Romieu's 1/10 Comma
	{0, -1, 0, 1, -1, 0, -1, 0, -2, -1, 0,-3},
	//Romieu's Monochord      
	{0, -30,4, 16, -14, -2, -10, 2,  -28, -16, -4, -12},
	//Rossi's 2/9 Comma
	{0,-21,-6,8,  -11,3, -18,-3, -22,-8,6,-15},  			
	//Rousseau's Monochord
	{0,-30,4,16, -14,-2,-32,2,14,-16,-46,-12},
	//Salinas' 1/3 Comma
	{0,-36,-10,16, -26,5,-31,-5, -42,-16,10,-26},			
	//Scheengaas' Variation
	{0,-21,-6,9, -11,4, -15,-2, 12,-8,5,-15},
	//Schlick's (Theoretical)
	{0,-10,-4,2,-8,2,-10,-2,   -4,-6,2,-10},
	//Silberman's 1/6 Comma    
	{0,-11,-3,5,-6,2,-10,-2, -13,-5,3,-8},					
	//Smith's 5/18 Comma     
	{0,-28,-8,12,-16,4,-24,-4, -32,-12,8,-13},					
	//Stanhope's 1/3 Comma       
	{0,-9,-3,-5,-14,-2,-11,2, -7,-8,-4,-12},  	
	//Strahle's Geometrical     
	{0,11,19,25,28,29,29,27, 24,19,14,8},
	//Valotti & Young     
	{0,-6,-4,-22,-8,-25,-12,-4, -10,-6,-25,-10},			
	//Verheijen's 1/5 Comma
	{0,-17,-5,7,-10,2,-14,-2, -19,-7,5,-12},				
	//Von Wiesse's 2-Jan      
	{0,2,4,6,8,-2,0,2,4,6, -4,10},					
	//Werckmeister 1 - 1/4 Comma    
	{0,-10,-8,-8,-10,-2,-12,-4, -8,-12,-4,-8},  		
	//Werckmeister 4 - 1/4 Comma    
	{0,-4,4,0,-4,4,0,2,-8,0,2,-2},	
	//Werckmeister 2 - 1/3 Comma     
	{0,-18,-4,-6,-8,-2,-12,-6,   -14,-10,4,-14},  		
	//Werckmeister - 1/7 Comma        
	{0,-9,-14,-2,-5,-2,-5,-2, -7,-7,0,-3},
	//Werckmeister 3
	{0,-6,-8,-22,-10,-25,-12,-4, -10,-12,-25,-8},			
	//Young's 1/6 Comma    
	{0,-10,-4,-6,-8,-2,-12,-2, -8,-6,-4,-10},  				
	//Zarlino's 2/7 Comma      
	{0,-30,-9,13, -14,4,-26,-4,   17,-13,8,-22},				
	//Zazal 
	{0,50,0,0,-50,0,0,0,-50,0,0,-50}
	
    };

    /**
     * Entries are added to the tuning box in array order, so a name's position must match its row
     * in tuning_values; any trailing spaces here show up as-is in the combo box and status bar.
     */
    public static final String[] tuning_names = 
    {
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
    
    /**
     * Its selected index is the row into tuning_values; read each time a table is built, not
     * cached.
     */
    private JComboBox tuning_box;
    /**
     * Its selected index (0 = C, 11 = B) is the rotation offset applied to the chosen row.
     */
    private JComboBox scale_box;
    private JPanel statusbar;
    /**
     * Holds the current tuning name; outputFrame copies this text into its title, so it must be
     * kept in sync by the tuning box listener.
     */
    private JLabel statusbar1;
    private JLabel statusbar2;
    private JDesktopPane desktop;
    /**
     * Cascade position shared across all created frames; getNextLocation advances it on every
     * call.
     */
    private Point next_location;
    /**
     * Package-private so the static nested outputFrame can update it on activation; stays null
     * until the first frame exists.
     */
    outputFrame currentoutput;
    private JFileChooser filechooser;

    
    // Set up GUI
    public void init()
    {	
	// Status labels start at tuning_names[0] and "C" to match the default selection of both combo
	// boxes.
	Container contentPane = getContentPane();	
	statusbar1 = new JLabel(tuning_names[0]);
	statusbar2 = new JLabel("C");
	statusbar = new JPanel();
	statusbar.setLayout(new GridLayout(1,2));	
	statusbar.add(statusbar1);
	statusbar.add(statusbar2);
	contentPane.add( statusbar, BorderLayout.SOUTH );
	// The option bar is built before desktop is assigned; this works because the Create listener
	// reads desktop only when clicked, after init has finished.
	contentPane.add( buildOptionBar(), BorderLayout.NORTH); 
	setJMenuBar( buildJMenuBar() ); 
	desktop = new JDesktopPane(); 
	contentPane.add( new JScrollPane( desktop ),
	BorderLayout.CENTER );
	next_location = new Point( 0, 0 );
	setLocation( 300, 300 );
	setSize( 640, 320);  
	setVisible(true);
    }

    private Point getNextLocation() { 
	// Each call moves 25 pixels right and down from the last stored position, e.g. from (0,0) it
	// returns (25,25), (50,50) … (225,225).
	next_location = new Point(
	(int) next_location.getX() + 25,
	(int) next_location.getY() + 25 );        
	// When y reaches 250 (the tenth step from the origin) the position wraps to (2,2) instead, and
	// later cascades continue from there: 27, 52 … 227, then wrap again at 252.
	if ( next_location.getY() < 250 )
	return next_location;
	else {
	    next_location.setLocation( 2, 2 );
	    return next_location;
	}
    }
    
    /**
     * Static nested frame, so it reaches the applet only through the passed-in reference; being
     * nested lets it call the applet's private calculateOutput and getNextLocation.
     */
    static class outputFrame extends JInternalFrame {
	private int tag;
        private JTextArea output;
	final tuning owner;

	public outputFrame( tuning app, int index ) { 
	    super( "", true, true, true );
            owner = app;
	    // Title is taken from the status labels, i.e. the tuning name and key as selected when
	    // Create was pressed.
	    setTitle( app.statusbar1.getText() + " "  + app.statusbar2.getText() );
	    output = new JTextArea();        
	    JScrollPane pane = new JScrollPane( output );
	    // Text is computed once at construction; changing the combo boxes later does not update
	    // existing frames.
	    output.setText( app.calculateOutput() );       
	    getContentPane().add( pane, BorderLayout.CENTER );
	    // Whenever this frame gains focus it becomes the applet's currentoutput, so the File menu
	    // acts on the last activated frame.
	    addInternalFrameListener( 
	    new InternalFrameAdapter() {
		public void internalFrameActivated(
		InternalFrameEvent event ) {
		    owner.currentoutput = (outputFrame) event.getSource();
		}
	    }
	    );	    
	    setSize( 300, 200 );
	    // Each new frame advances the shared cascade position held by the applet.
	    setLocation(app.getNextLocation());
	    setVisible( true );
	}
	public int getTag() { return tag; }    
        /**
         * Shows a message dialog instead of writing anything.
         */
        public void save(String str)
	{
		JOptionPane.showMessageDialog( this, "Due to Java security reason, \nyou need to run the application version to be able to save." );
	}
    }	
    
    /**
     * Emits one line per note from C-1 through G9, the 128-note MIDI range: octaves -1 to 8 give
     * 120 lines and octave 9 adds C9..G9 for 8 more.
     */
    private String calculateOutput()
    {
	String output = "";		
	// The 12 offsets depend only on the pitch class, so the same value repeats in every octave,
	// e.g. every A line gets scaled[9].
	int scaled[] = makeScaledTuning();		
	for (int oct=-1; oct<=9; oct++)
	{
	    for (int n=0; n<=11; n++)
	    {
		// Each line is "name+octave  name+octave  offset", e.g. "A4  A4  6" for Pythagorean in key
		// C.
		if (!(oct==9 && n>7)) // stop at G9
		output = output + 
		(notes[n]) + oct+ "  " + (notes[n]) + oct + "  " + scaled[n]+ "\n";
	    }	    			
	}		
	return output;     		
    }
    
    /**
     * Rotates the selected tuning row by the key index k so that result[x] = values[(x + k) mod
     * 12], done with a subtraction of 12 instead of the modulo operator.
     */
    private int[] makeScaledTuning()
    {
	int resultarray[] = new int[12];
	// The tuning box index is used directly as the row index into tuning_values.
	int values[] = tuning_values[tuning_box.getSelectedIndex()];		
	for (int x=0; x<=11; x++)
	{
	    // Worked example with Pythagorean {0,17,4,1,8,-2,12,2,14,6,-2,10} and key D (k=2):
	    // result[0]=values[2]=4, result[1]=values[3]=1, and at the wrap result[10]=values[0]=0,
	    // result[11]=values[1]=17.
	    if ((x+scale_box.getSelectedIndex()) <= 11)
	    {
		resultarray[x]=values[(x+scale_box.getSelectedIndex())];
	    }
	    else
	    {
		resultarray[x]=values[(x+scale_box.getSelectedIndex())-12];
	    }
	}
	return resultarray;
    }
    
    private JPanel buildOptionBar() {
	JPanel optionPanel = new JPanel();
	optionPanel.setLayout( new FlowLayout());   
	JButton create = new JButton("Create");
	create.setMnemonic('R');
	create.addActionListener(
	new ActionListener() {
	    public void actionPerformed( ActionEvent event)
	    {
		// The frame reads both combo boxes and status labels at this moment, so its content
		// reflects the current selection; the second argument is the current number of frames on
		// the desktop.
		outputFrame frame = new outputFrame(tuning.this, desktop.getAllFrames().length);
		desktop.add(frame);
                // Brings the new frame above earlier cascaded frames, which share overlapping
                // positions.
                frame.moveToFront();
		// Records the new frame as current right away rather than waiting for an activation event.
		currentoutput=frame;
	    }
	}           
	); 
        tuning_box = buildTuningBox();       
	tuning_box.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		// Keeps the status label in step with the selection, which new frames then use for their
		// title.
		statusbar1.setText(tuning_names[tuning_box.getSelectedIndex()]);
	    }
	});
	// Selection is set after the listener is attached; init also sets the label text explicitly to
	// the same default.
	tuning_box.setSelectedIndex(0);  
	scale_box = buildScaleBox() ;
	scale_box.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		// Mirrors the chosen key name into the second status label.
		statusbar2.setText((String) scale_box.getSelectedItem());
	    }
	});
	scale_box.setSelectedIndex(0);  
	optionPanel.add(tuning_box);
	optionPanel.add(scale_box);
	optionPanel.add(create);
	return optionPanel;    
    }
    
    private JMenuBar buildJMenuBar(){
	JMenuBar bar = new JMenuBar();
	JMenu menu = new JMenu("File");
	menu.setMnemonic( 'F' ); 
	JMenuItem ss = new JMenuItem( "Save Current Output" );
	ss.setMnemonic( 'S' );
	ss.addActionListener(
	new ActionListener(){ 
	    public void actionPerformed( ActionEvent e )
	    {
		// Guards the call below, since currentoutput is null before any frame has been created.
		if ( desktop.getAllFrames().length == 0 ) {
		    return;
		}
		currentoutput.save("");
	    }
	}
	);  
	JMenuItem sa = new JMenuItem("Save All");
	sa.setMnemonic( 'A' );
	sa.addActionListener(
	new ActionListener() { 
	    public void actionPerformed( ActionEvent e )
	    {
		// Same guard as Save Current Output; this item also calls save on the most recently
		// activated frame only.
		if ( desktop.getAllFrames().length == 0 ) {
		    return;
		}						
		currentoutput.save("");
	    }
	}
	);  
	menu.add(ss);
	menu.add(sa);
	bar.add( menu );   
	JMenu helpmenu =  new JMenu("Help");    
	JMenuItem about = new JMenuItem("About");        
	about.addActionListener(
	new ActionListener() {
	    public void actionPerformed(ActionEvent event) {
		// Shows a plain about dialog with no parent component.
		JOptionPane.showMessageDialog(null, "Alex Sample\ncopyright 2002\nBased on an article by Jordan Example (author@mail.example)", "About", JOptionPane.PLAIN_MESSAGE);
	    }	
	}	
	);
	JMenuItem using = new JMenuItem("Using OASYS Scale file creator");   
	using.addActionListener(
	new ActionListener() {
	    public void actionPerformed(ActionEvent event) {
		// Describes the intended flow: pick a tuning, pick a key, press Create, then save the
		// resulting scale files.
		JOptionPane.showMessageDialog(null, "Usage:\n1.Select a Tuning Preset\n2. Select Key\n3. Click Create\n4. Save the scale files into your \\OASYS PCI Folder\\Korg\\Scales directory\nFor further details. Look at OASYS user guide.pdf (page 135)", "Using", JOptionPane.PLAIN_MESSAGE);
	    }
	}	
	);
        helpmenu.add(using);
	helpmenu.add(about);
	bar.add( helpmenu );  
	return bar;
    }
    
    private JComboBox buildTuningBox() {
	JComboBox box = new JComboBox();
	// Adds every name in array order, so combo index y corresponds to tuning_values row y.
	for (int y=0; y<=(tuning_names.length-1); y++)
	box.addItem(tuning_names[y]);
	return box;    
    }
    
    private JComboBox buildScaleBox() {
	// Items are the notes array itself, so index 0 is C and the index equals the semitone offset
	// used for rotation.
	return new JComboBox(notes);
    }
}
