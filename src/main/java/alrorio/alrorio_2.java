package alrorio;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.Random;

/**
 * Draws random points, then builds an outline around them from an upper and a lower chain, and can
 * trim dents from each chain.
 */
public class alrorio_2 extends Frame {
	 	private ArrayList <Shape> circle_list = new ArrayList <Shape>();
	    private ArrayList <Shape> border_list = new ArrayList <Shape>();
	    private ArrayList <Shape> lowMin_list = new ArrayList <Shape>();
	    private ArrayList <Shape> lowMax_list = new ArrayList <Shape>();
	    private ArrayList <Shape> upMin_list = new ArrayList <Shape>();
	    private ArrayList <Shape> upMax_list = new ArrayList <Shape>();
	    private ArrayList <Shape> upper_Half = new ArrayList <Shape>();
	    private ArrayList <Shape> lower_Half = new ArrayList <Shape>();
	    private Random rand = new Random();
	    private int nodes = 20;
	    private int count = 1;
	    private Shape min0;
	    private Shape max0;
	    private Shape Min;
	    private Shape Max;
	    private boolean concave = true;	//Makes the algorithm remove concave points
	    private Color blue = new Color(0, 0, 255);
	    private Color pink = new Color(255, 20, 147);
	    private Color green = new Color(127, 255, 0);
	    private Color red = new Color(255, 0, 0);
	    
	    @Override
	    public void paint (Graphics g) {
	    	Graphics2D ga = (Graphics2D) g;
	    	
	    	// paint runs again on every repaint, so the trackers are emptied here and each repaint
	    	// draws a new random set.
	    	circle_list.clear();
	        lowMin_list.clear();
	        lowMax_list.clear();
	        upMin_list.clear();
	        upMax_list.clear();
	    	
	        //Creates a random set of ellipses
	    	for(int z = 0; z < nodes; z++) {
	    	// Boxes start at 50 to 649 and are 10 wide, so centres fall between 55 and 654, inside
	    	// the 700 by 700 frame.
	    	circle_list.add(new Ellipse2D.Float(50 + rand.nextInt(600),50 + rand.nextInt(600),10,10));
	    	ga.draw(circle_list.get(z));
	    	}
	   
	    	//Finds maximum and minimum horizontal values and draws the line between them
	    	maxMin(ga, circle_list, pink);
	    	// maxMin reports through the Min and Max fields, which later calls overwrite, so the
	    	// first pair is kept here.
	    	min0 = Min;
	    	max0 = Max;
	    	
	    	//Adds the minimum and maximum to the progress trackers
	    	upMin_list.add(min0);
	    	lowMax_list.add(max0);
	    	
	    	//splits into upper and lower teirs
	        upper_Half = split(min0, max0, (ArrayList <Shape>) circle_list.clone(), true);
	        lower_Half = split(min0, max0, (ArrayList <Shape>) circle_list.clone(), false);
	    
	    	    
	        //if nothing in upper halh all that remains are the max min points
        	if(upper_Half.size() == 0) {
        		// With only these two points the loop below runs once, and split then empties the
        		// list.
        		upper_Half.add(max0);
        		upper_Half.add(min0);
        	}
	        
	        //Repeat until no points remain
	        while(upper_Half.size() >= 1) {
	    	
	    	//Find and draw the line of max and min points
	    	upper_Half = maxMin(ga, upper_Half, blue);
	    	
	    	//add to track progress of the line building
	    	upMin_list.add(Min);
	    	// Each pass, split drops Min and Max from the list, so it shrinks and the loop ends.
	    	upMax_list.add(Max);
	    	//split the teirs
	    	upper_Half = split(Min, Max, upper_Half, true);
	        }
	        
	        //if nothing in lower half all that remains are the max min points
	        if(lower_Half.size() == 0) {
        		lower_Half.add(max0);
        		lower_Half.add(min0);
        	}
	        
	        //Repeat until no points remain
	        while(lower_Half.size() >= 1) {
	    	
		    //Find and draw the line of max and min points   	
	    	lower_Half = maxMin(ga, lower_Half, blue);
	    	
	    	//add to track progress of the line building
	    	lowMin_list.add(Min);
	    	lowMax_list.add(Max);
	    	
	    	//split the teirs
	    	lower_Half = split(Min, Max, lower_Half, false);
	        }
	        
	        //add the min maxes into one list
	        for(int z = 0; z <upMin_list.size(); z++) {
	        	// The mins move rightward and the maxes leftward, so the mins in order and then
	        	// the maxes reversed trace the top from min0 to the right. upper_Half is empty
	        	// here after the loop.
	        	upper_Half.add(upMin_list.get(z));
	        }
	        for(int z = upMax_list.size() - 1; z >= 0; z--) {
	        	upper_Half.add(upMax_list.get(z));
	        }
	        // The bottom starts at max0 and runs back toward the left, so the top chain followed
	        // by the bottom chain closes a loop.
	        for(int z = 0; z <lowMax_list.size(); z++) {
	        	lower_Half.add(lowMax_list.get(z));
	        }
	        for(int z = lowMin_list.size() - 1; z >= 0; z--) {
	        	lower_Half.add(lowMin_list.get(z));
	        }
	        
	        //combine the two halfs into one list
	        border_list = mergeLists(lower_Half, upper_Half);
	    	
	        //Draw the initial line
	    	drawBorderLines(ga, border_list, -2, red);
	    	
	    	//If enabled, remove concave points
	    	if(concave) {
	    		//for each half complete concave remover algorithm
	    			concaveRemover(min0, lower_Half, false);
			    	// value is the point that follows the half's last element around the loop:
			    	// min0 after the bottom, max0 after the top.
			    	concaveRemover(max0, upper_Half, true);
	    	}
	    	
	    	//combine and draw final line
	    	border_list = mergeLists(lower_Half, upper_Half);
	    	drawBorderLines(ga, border_list, 0, green);
	    }
	    
	    //Draws border lines located in borderList, closing the loop from the last node back to the first
	    public void drawBorderLines(Graphics2D ga, ArrayList <Shape> listInput, int offset, Color color) {
	    	
	    	//line colour
	    	ga.setPaint(color);
	    	
	    	//draw each line from the border list
	    	for(int z = 0; z < listInput.size(); z++) {
	    		
	    		//If we are looking for the line connecting the first and last nodes
	    		if(z == listInput.size() - 1) {
	    			// Closes the loop from last to first. A single-element list draws a
	    			// zero-length line. offset moves both ends, so the red and green outlines do
	    			// not overlap.
	    			ga.draw(new Line2D.Double(listInput.get(z).getBounds2D().getCenterX() + offset, listInput.get(z).getBounds2D().getCenterY() + offset, listInput.get(0).getBounds2D().getCenterX() + offset, listInput.get(0).getBounds2D().getCenterY() + offset));
	    		}
	    		
	    		else {
	    			
	    			//Draw the line
		    		ga.draw(new Line2D.Double(listInput.get(z).getBounds2D().getCenterX() + offset, listInput.get(z).getBounds2D().getCenterY() + offset, listInput.get(z + 1).getBounds2D().getCenterX() + offset, listInput.get(z + 1).getBounds2D().getCenterY() + offset));	    		
	    		}
	    	}
	    }
	    
	    //keeps the points of a list on one side of a line between two points
	    public ArrayList <Shape> split(Shape point1, Shape point2, ArrayList <Shape> list, boolean up) {
	    	
	    	// Removing the two ends makes sure each call shrinks the list.
	    	list.remove(point1);
	    	list.remove(point2);
	    	
	    	double yTemp1 = point1.getBounds2D().getCenterY();
	    	double yTemp2 = point2.getBounds2D().getCenterY();
	    	double xTemp1 = point1.getBounds2D().getCenterX();
	    	double xTemp2 = point2.getBounds2D().getCenterX();
	    	
	    	//Remove values that are either above or below a line between the two points
	    	for (int z = list.size() - 1; z >= 0; z--) {
	    			
	    			double yTemp = list.get(z).getBounds2D().getCenterY();
	    			double xTemp = list.get(z).getBounds2D().getCenterX();
	    			// y grows downward on screen. For ends (100,200) and (300,100), a point at
	    			// x=200 gives yTarget=150.
	    			double yTarget = yTemp1 + ((yTemp2 - yTemp1)/(xTemp2 - xTemp1)) * (xTemp - xTemp1);
	    			if(up) {
	    				// The upper half keeps points on the line or above it on screen, meaning a
	    				// smaller or equal y.
	    				if(yTemp > yTarget) {
	    					list.remove(z);
	    				}
	    			}
	    			else{
	    				if(yTemp < yTarget) {
		    				list.remove(z);
		    			}
	    			}
	    			
	    	}
	    	
	    	//If there is only one value left add it to the progress tracker
	    		if(up) {
	    			// A lone point left over is recorded here as part of the outline.
	    			if(list.size() == 1) {
	    				upMin_list.add(list.get(0));
	    			}
	    		}
	    		else {
	    			if(list.size() == 1) {
	    				lowMax_list.add(list.get(0));
	    			}
	    		}
    		return list;
	    }
	    
	   //find the point in a list with the lowest and highest horizontal position and draw a line between them
	   public ArrayList <Shape> maxMin(Graphics2D ga, ArrayList <Shape> circleTemp_list, Color color) {
		   
			// An empty list throws here, so callers pass at least one element. Strict comparisons
			// keep the earliest match found on ties.
			Min = circleTemp_list.get(0);
	    	Max = circleTemp_list.get(0);
	    	
	    	//for each node in the line find if horizontal value is less than or greater than the current min or max
	    	for(int z = circleTemp_list.size() - 1; z >= 0; z--) {
	    		
	    		double xTemp = circleTemp_list.get(z).getBounds2D().getCenterX();
	    		double xTempMin = Min.getBounds2D().getCenterX();
	    		double xTempMax = Max.getBounds2D().getCenterX();
	    		
	    		//Finds minimum
	    		if(xTemp < xTempMin) {
	    			Min = circleTemp_list.get(z);
	    		}
	    		//finds maximum
	    		if(xTemp > xTempMax) {
	    			Max = circleTemp_list.get(z);
	    		}
	    	}
	    	
	    	// draw the line between the two
	    	ga.setPaint(color);
	    	ga.draw(new Line2D.Double(Min.getBounds2D().getCenterX() + 2, Min.getBounds2D().getCenterY() + 2, Max.getBounds2D().getCenterX() + 2, Max.getBounds2D().getCenterY() + 2));
	   	
	   	// Returns the same list unchanged; the results are in Min and Max.
	   	return circleTemp_list;
	   }
	   
	   //combines two lists into one
	   public ArrayList <Shape> mergeLists(ArrayList <Shape> lowHalf, ArrayList <Shape> upHalf) {
		   ArrayList <Shape> mergedList = new ArrayList <Shape>();
		   
		   // The upper chain goes first, matching the loop order built in paint.
		   mergedList.addAll(upHalf);
		   mergedList.addAll(lowHalf);
		   
		   return mergedList;
	   }
	   
	   
	   /**
	    * Removes nodes that sit on the inner side of the chord joining their two neighbours,
	    * repeating until a full pass removes nothing.
	    */
	   public void concaveRemover(Shape value, ArrayList <Shape> node_Half, boolean up) {
		   boolean ConcaveTest = true;
		   
		   //Do loop until no concave components left
		   while(ConcaveTest) {
			   ConcaveTest = false;
		   
			   //for each node in the list
			   for (int z = node_Half.size() - 1; z > 0; z--) {
				   
				   //if comparing the first node compare the min/max values to the next node
				   double xTemp1;
				   double yTemp1;
				   // The last node has no later entry, so value serves as its neighbour.
				   if (z == node_Half.size() - 1) {
					    xTemp1 = value.getBounds2D().getCenterX();
					    yTemp1 = value.getBounds2D().getCenterY();
					}
				   //if comparing all subsequent nodes then compare value to next node
					else {
						 xTemp1 = node_Half.get(z + 1).getBounds2D().getCenterX();
						 yTemp1 = node_Half.get(z + 1).getBounds2D().getCenterY();
					}
			   
					//Find the values of the two nodes fro comparison
					double xTemp2 = node_Half.get(z).getBounds2D().getCenterX();
					double yTemp2 = node_Half.get(z).getBounds2D().getCenterY();
					double xTemp3 = node_Half.get(z - 1).getBounds2D().getCenterX();
					double yTemp3 = node_Half.get(z - 1).getBounds2D().getCenterY();
					
					//Find the value of the current line
					double yTarget = yTemp1 + ((yTemp3 - yTemp1)/(xTemp3 - xTemp1)) * (xTemp2 - xTemp1);
		
					//remove the node if it lies on the concave side of the line for this half
					if((yTemp2 <= yTarget && !up) || (yTemp2 >= yTarget && up)) {
						node_Half.remove(z);
						// Node 0 is never tested, because z stays above 0.
						ConcaveTest = true;
					}
			    
			    }
			   
		   }
		   
	   }

	    public static void main(String[] args) {
			Frame frame = new alrorio_2();
			frame.setSize(700, 700);
			frame.setVisible(true);
			
		frame.addWindowListener(new WindowAdapter(){
			@Override
			public void windowClosing(WindowEvent we)
			{
				System.exit(0);
			}
		}
			);
	    }
}
