package alrorio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The outline steps that the drawing rests on.
 */
public class RulesTest {

	private final alrorio_2 frame = new alrorio_2();

	// a point drawn as paint draws it, centred on (x, y)
	private static Shape pt(double x, double y) {
		return new Ellipse2D.Double(x - 5, y - 5, 10, 10);
	}

	@Test
	public void splitKeepsOneSideAndTheLineAndDropsTheEnds() {
		// The line from (100,200) to (300,100) passes (200,150); y grows downward.
		Shape left = pt(100, 200), right = pt(300, 100);
		Shape above = pt(200, 120), on = pt(200, 150), below = pt(200, 180);
		List<Shape> all = List.of(left, above, on, below, right);
		assertEquals(List.of(above, on), frame.split(left, right, new ArrayList<Shape>(all), true));
		assertEquals(List.of(on, below), frame.split(left, right, new ArrayList<Shape>(all), false));
	}

	@Test
	public void concaveRemoverTrimsDentsUntilNoneIsLeft() {
		// In one pass c goes, and only then is d a dent, for the next pass; a, node 0, stays.
		Shape a = pt(100, 300), b = pt(200, 100), c = pt(300, 250), d = pt(400, 240);
		ArrayList<Shape> upper = new ArrayList<Shape>(List.of(a, b, c, d));
		frame.concaveRemover(pt(500, 300), upper, true);
		assertEquals(List.of(a, b), upper);

		// The same chain turned over, running right to left as the lower chain does.
		a = pt(500, 300); b = pt(400, 500); c = pt(300, 350); d = pt(200, 360);
		ArrayList<Shape> lower = new ArrayList<Shape>(List.of(a, b, c, d));
		frame.concaveRemover(pt(100, 300), lower, false);
		assertEquals(List.of(a, b), lower);
	}

	@Test
	public void drawBorderLinesClosesTheLoopShiftedInTheColour() {
		BufferedImage image = new BufferedImage(700, 700, BufferedImage.TYPE_INT_RGB);
		ArrayList<Shape> loop = new ArrayList<Shape>(List.of(pt(100, 100), pt(300, 100), pt(300, 200)));
		frame.drawBorderLines(image.createGraphics(), loop, 5, Color.RED);
		// the closing edge runs from (305,205) back to (105,105), not from (300,200) to (100,100)
		assertEquals(0xFF0000, image.getRGB(205, 155) & 0xFFFFFF);
		assertEquals(0, image.getRGB(200, 150) & 0xFFFFFF);
	}
}
