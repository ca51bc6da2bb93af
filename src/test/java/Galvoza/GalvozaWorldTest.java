/*
 * Drives the program through its main method and checks what it prints. run feeds one empty input
 * line per step and captures the output, and step cuts that capture down to one step's block,
 * which a test compares whole or searches for lines.
 */
package Galvoza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * Runs the program as a user does: GalvozaWorld.main, one line of standard input a step.
 */
public class GalvozaWorldTest {

	/**
	 * The real streams are restored in finally, so a failing run still leaves later tests with the
	 * console; the capture is read only after that.
	 */
	private static String run(int steps) {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		try {
			// Each newline is one step, so the run gets exactly steps steps before input ends.
			System.setIn(new ByteArrayInputStream("\n".repeat(steps).getBytes(StandardCharsets.UTF_8)));
			System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
			GalvozaWorld.main(new String[0]);
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		String output = buffer.toString(StandardCharsets.UTF_8);
		// Drops what is printed before the first step, such as the behaviors leaving their initial
		// states at start; with no step 1 in the output, indexOf gives -1 and substring throws.
		return output.substring(output.indexOf("step 1"));
	}

	private static String step(String output, int step) {
		// Ends at the next step's header, or at the end for the last step: in a 12-step run,
		// step(output, 12) looks for step 13, gets -1 and takes the rest.
		int end = output.indexOf("step " + (step + 1));
		return output.substring(output.indexOf("step " + step), end < 0 ? output.length() : end);
	}

	@Test
	public void oneStepTradesMessagesThenKnifeForPhone() {
		// The trailing empty string makes the expected text end with a line separator, as the last
		// println does.
		assertEquals(String.join(System.lineSeparator(),
				"step 1",
				"  Galvoza.BoyAgent Galvoza.MailingBehavior: ReadingMail -> SendingMail []",
				"  Galvoza.GirlAgent Galvoza.DemandBehavior: WaitingForTime -> WaitingForReply [askingWhoAction]",
				"  Galvoza.GirlAgent -> Galvoza.BoyAgent: 誰とメールしてるの？",
				"  Galvoza.BoyAgent Galvoza.ExcuseBehavior: SendingMail -> StopMailing [replyAction]",
				"  Galvoza.BoyAgent -> Galvoza.GirlAgent: と、友達だよ。",
				"  Galvoza.GirlAgent Galvoza.DemandBehavior: WaitingForReply -> WaitingForPhone [askingShowAction]",
				"  Galvoza.GirlAgent -> Galvoza.BoyAgent: じゃぁ携帯見せてよ！",
				"  Galvoza.BoyAgent Galvoza.ExcuseBehavior: StopMailing -> BeInTrouble [rejectingAction]",
				"  Galvoza.BoyAgent -> Galvoza.GirlAgent: い、嫌だよ…。",
				"  Galvoza.GirlAgent Galvoza.DemandBehavior: WaitingForPhone -> WaitingForReply [doubtingAction]",
				"  Galvoza.GirlAgent -> Galvoza.BoyAgent: あんた!浮気してるでしょ！！！",
				"  Galvoza.BoyAgent Galvoza.ExcuseBehavior: BeInTrouble -> BeInDanger [denyingAction]",
				"  Galvoza.BoyAgent -> Galvoza.GirlAgent: ご、ごめんなさいーーー！！",
				"  Galvoza.GirlAgent Galvoza.DemandBehavior: WaitingForReply -> WaitingHisReaction [throwingKnifeAction]",
				"  Galvoza.GirlAgent -> Galvoza.BoyAgent: Galvoza.KnifeGoods 1.0",
				"  Galvoza.BoyAgent Galvoza.ExcuseBehavior: BeInDanger -> SendingMail [receivingKnifeAction, throwingPhoneAction]",
				"  Galvoza.BoyAgent -> Galvoza.GirlAgent: Galvoza.PhoneGoods 1.0",
				"  Galvoza.GirlAgent Galvoza.DemandBehavior: WaitingHisReaction -> WaitingForTime [receivingPhoneAction]",
				"  Galvoza.BoyAgent {Galvoza.PhoneGoods=9.0, Galvoza.KnifeGoods=1.0}",
				"  Galvoza.GirlAgent {Galvoza.KnifeGoods=9.0, Galvoza.PhoneGoods=1.0}",
				""), run(1));
	}

	@Test
	public void theBoysMailingAlternatesEachStep() {
		String output = run(2);
		assertTrue(step(output, 1).contains("  Galvoza.BoyAgent Galvoza.MailingBehavior: ReadingMail -> SendingMail []"));
		assertTrue(step(output, 2).contains("  Galvoza.BoyAgent Galvoza.MailingBehavior: SendingMail -> ReadingMail []"));
	}

	@Test
	public void withNoKnifeLeftTheBoyTurnsAwayWhatArrivesAndTheSceneStops() {
		// Each step moves one knife and one phone, so the girl's knives go from 9 after step 1 to
		// 0 after step 10, and step 11 is the first with none to throw.
		String output = run(12);
		String step11 = step(output, 11);
		assertTrue(step11.contains("  Galvoza.GirlAgent -> Galvoza.BoyAgent: no goods"));
		// The boy's answer to the empty event must not fire, so no phone goes back.
		assertFalse(step11.contains("BeInDanger -> SendingMail"));
		// Only the mailing behavior moves in step 12, and each goods type still totals 10 across
		// the two agents.
		assertEquals(String.join(System.lineSeparator(),
				"step 12",
				"  Galvoza.BoyAgent Galvoza.MailingBehavior: SendingMail -> ReadingMail []",
				"  Galvoza.BoyAgent {Galvoza.PhoneGoods=0.0, Galvoza.KnifeGoods=10.0}",
				"  Galvoza.GirlAgent {Galvoza.KnifeGoods=0.0, Galvoza.PhoneGoods=10.0}",
				""), step(output, 12));
	}
}
