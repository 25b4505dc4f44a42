/*
 * Paints the frame twice into a 700 by 700 image with a fixed-seed random source, then checks the
 * second point set: twenty points, none shared with the first set, and an outline made only of
 * those points that includes the leftmost and rightmost ones and forms a clockwise convex loop.
 * Private fields are read by reflection, and turns are judged from the centres of each shape's
 * bounds.
 */
package alrorio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

import org.junit.jupiter.api.Test;

/**
 * Start and draw: paint twice, as two repaints do, and check the second set's outline and the
 * colours in the image.
 */
public class DrawingTest {

	/**
	 * Reads a private field of alrorio_2 by name; getDeclaredField throws NoSuchFieldException if
	 * no such field exists.
	 */
	private static Field field(String name) throws Exception {
		Field f = alrorio_2.class.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	// z of the cross product of a->b and a->c; on screen (y down) a positive value turns clockwise
	private static double cross(Shape a, Shape b, Shape c) {
		// Bounds centres stand for point positions; for a=(0,0), b=(10,0), c=(10,10) the result is
		// 10*10 - 0*10 = 100, a clockwise turn.
		Rectangle2D p = a.getBounds2D(), q = b.getBounds2D(), r = c.getBounds2D();
		return (q.getCenterX() - p.getCenterX()) * (r.getCenterY() - p.getCenterY())
				- (q.getCenterY() - p.getCenterY()) * (r.getCenterX() - p.getCenterX());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void paintOutlinesEachNewSet() throws Exception {
		alrorio_2 frame = new alrorio_2();
		field("rand").set(frame, new Random(7));
		BufferedImage image = new BufferedImage(700, 700, BufferedImage.TYPE_INT_RGB);
		Graphics2D ga = image.createGraphics();
		frame.paint(ga);
		// Copied so the first set is kept whatever the second paint does to that list.
		ArrayList<Shape> first = new ArrayList<Shape>((ArrayList<Shape>) field("circle_list").get(frame));
		frame.paint(ga);
		ArrayList<Shape> points = (ArrayList<Shape>) field("circle_list").get(frame);
		ArrayList<Shape> border = (ArrayList<Shape>) field("border_list").get(frame);

		assertEquals(20, points.size());
		assertTrue(Collections.disjoint(first, points), "each repaint draws a new set");
		assertTrue(points.containsAll(border), "the outline holds only points of the set");
		Comparator<Shape> byX = Comparator.comparingDouble(s -> s.getBounds2D().getCenterX());
		assertTrue(border.contains(points.stream().min(byX).get()), "leftmost point on the outline");
		assertTrue(border.contains(points.stream().max(byX).get()), "rightmost point on the outline");
		int n = border.size();
		// The modulo wraps the last edges back to the start, so every consecutive triple must turn
		// clockwise and every point must lie on or inside every edge.
		for (int z = 0; z < n; z++) {
			Shape a = border.get(z), b = border.get((z + 1) % n);
			assertTrue(cross(a, b, border.get((z + 2) % n)) > 0, "convex at " + b);
			for (Shape p : points) {
				assertTrue(cross(a, b, p) >= 0, p + " lies outside the edge from " + a);
			}
		}

		int[] colours = {0x7FFF00, 0xFF0000, 0xFF1493, 0x0000FF};
		for (int colour : colours) {
			boolean found = false;
			for (int x = 0; x < 700 && !found; x++) {
				for (int y = 0; y < 700 && !found; y++) {
					// The mask drops the alpha byte so only the RGB value is compared.
					found = (image.getRGB(x, y) & 0xFFFFFF) == colour;
				}
			}
			assertTrue(found, String.format("no pixel of %06X", colour));
		}
	}
}
