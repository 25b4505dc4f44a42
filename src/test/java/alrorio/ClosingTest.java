package alrorio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/**
 * Close the window: a child JVM starts the program, closes its frame and waits; closing must end
 * it with status 0.
 */
public class ClosingTest {

	// the child: start as the program does, then close the frame that main opened
	public static void main(String[] args) throws Exception {
		alrorio_2.main(args);
		for (Frame frame : Frame.getFrames()) {
			frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
		}
		Thread.sleep(60000);
	}

	@Test
	public void closingEndsWithStatusZero() throws Exception {
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		Process child = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
				ClosingTest.class.getName()).inheritIO().start();
		boolean ended = child.waitFor(30, TimeUnit.SECONDS);
		child.destroyForcibly();
		assertTrue(ended, "the program did not end on closing");
		assertEquals(0, child.exitValue());
	}
}
