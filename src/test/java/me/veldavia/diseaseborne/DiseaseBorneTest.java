/*
 * Runs the plugin end to end in-process: each test may write a config.yml into a fresh folder,
 * starts a server with two players, feeds it console lines and checks both the printed text and
 * the registry's pathogens. start must come before run and pathogens, which use the server it
 * creates; run and start share one output buffer, and scheduled tasks advance only on tick lines.
 */
package me.veldavia.diseaseborne;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import me.veldavia.diseaseborne.commands.DBUtil;
import me.veldavia.diseaseborne.illness.DiseaseRegistry;
import me.veldavia.diseaseborne.illness.implementation.CommonCold;
import me.veldavia.diseaseborne.illness.implementation.Pneumococcus;
import me.veldavia.diseaseborne.illness.implementation.Salmonella;
import me.veldavia.diseaseborne.illness.pathogen.Pathogen;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server in-process with the plugin from plugin.yml and feeds it console lines.
 */
class DiseaseBorneTest {

	/**
	 * Every chance is 100, which the tests expect to make each symptom strike on the first move;
	 * NEVER, with every chance at 0, is expected to give none.
	 */
	private static final String CERTAIN = config(100, 100, 100, 100, 100, 20);
	private static final String NEVER = config(0, 0, 0, 0, 0, 20);

	/**
	 * JUnit supplies a new empty folder for each test, so no config.yml carries over from one test
	 * to the next.
	 */
	@TempDir
	File dir;
	private ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	/**
	 * Builds nested YAML with two-space indents; config(0, 0, 0, 0, 100, 1000), for example, sets
	 * only coughchance to 100 and immunity.strengthmultiplier to 1000.
	 */
	private static String config(int sneeze, int nausea, int vomiting, int catchSalmonella, int cough, int strength) {
		return "diseaseborne:\n  virus:\n    commoncold:\n      sneezechance: " + sneeze
				+ "\n  bacteria:\n    salmonella:\n      nauseachance: " + nausea + "\n      vomitingchance: " + vomiting
				+ "\n      catchsalmonellaChance: " + catchSalmonella + "\n    pneumococcus:\n      coughchance: " + cough
				+ "\n  immunity:\n    strengthmultiplier: " + strength + "\n";
	}

	/**
	 * Must match the folder that Server.load builds from the plugin's name, DiseaseBorne, or the
	 * written file would not be read.
	 */
	private File configFile() {
		return new File(dir, "plugins/DiseaseBorne/config.yml");
	}

	/** Starts the server with this config.yml (none when null), joins alice (an operator) and bob. */
	private void start(String config) throws Exception {
		// The file is written before the server exists, since the plugin reads its config while
		// loading; mkdirs is needed because the temporary folder starts empty.
		if (config != null) {
			configFile().getParentFile().mkdirs();
			Files.write(configFile().toPath(), config.getBytes(StandardCharsets.UTF_8));
		}
		// Constructing the server also makes it Bukkit's static server, which the
		// Bukkit.getPlayerExact and getPluginManager calls in these tests then reach.
		server = new Server(dir, new PrintStream(out, true, "UTF-8"));
		server.load(getClass().getClassLoader());
		// Only alice passes permission checks, since CommandSender.hasPermission returns just the
		// operator flag.
		run("join alice", "op alice", "join bob");
	}

	/** Feeds the lines and returns what the server printed for them. */
	private String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines)
			server.console(line);
		return out.toString("UTF-8");
	}

	private List<String> pathogens(String player) {
		List<String> names = new ArrayList<>();
		// Names come back in registry order with duplicates kept, as the list assertions below
		// expect.
		for (Pathogen pathogen : DiseaseRegistry.instance().getPathogensFromPlayer(Bukkit.getPlayerExact(player)))
			names.add(pathogen.getName());
		return names;
	}

	@Test
	void startWritesDefaultsAndKeepsSetValues() throws Exception {
		start(null);
		String written = new String(Files.readAllBytes(configFile().toPath()), StandardCharsets.UTF_8);
		for (String key : new String[] { "name: DiseaseBorne", "sneezechance: 0.1", "vomitingchance: 0.1",
				"nauseachance: 1", "catchsalmonellaChance: 12.0", "strengthmultiplier: 20", "coughchance: 0.1" })
			assertTrue(written.contains(key), key);

		// A subfolder gives the second server a new plugin folder, and configFile follows dir; the
		// saved file must keep the value 55 that was set and gain the missing defaults.
		dir = new File(dir, "second");
		start("diseaseborne:\n  virus:\n    commoncold:\n      sneezechance: 55\n");
		written = new String(Files.readAllBytes(configFile().toPath()), StandardCharsets.UTF_8);
		assertTrue(written.contains("sneezechance: 55") && written.contains("coughchance: 0.1"), written);
	}

	@Test
	void helpListsCommandsToOperatorsOnly() throws Exception {
		start(null);
		String help = run("alice: /dbhelp");
		assertTrue(help.contains("dbhelp : Help command for DiseaseBorne plugin"), help);
		assertTrue(help.contains("dbcontract : Contracts a disease"), help);
		assertTrue(help.contains("dbcure : Cure yourself of a pathogen"), help);
		// The console counts as an operator but is refused as a non-player, then also gets the
		// usage that PluginCommand prints whenever the executor returns false.
		assertEquals("[CONSOLE] -[ DiseaseBorne 1.0 ]- Error sender must be player.\n[CONSOLE] /dbhelp\n",
				run("/dbhelp"));
		assertEquals("[bob] /dbhelp\n", run("bob: /dbhelp"));
	}

	@Test
	void contractInfectsSenderOrNamedPlayer() throws Exception {
		start(NEVER);
		assertTrue(run("alice: /dbcontract").contains("[alice] -[ DiseaseBorne 1.0 ]- You have been infected with the Common Cold"));
		// Case is ignored, so PNEUMO matches like pneumo, and contracting commoncold twice keeps
		// two entries.
		run("alice: /dbcontract commoncold", "alice: /dbcontract salmonella", "alice: /dbcontract PNEUMO");
		assertEquals("[Common Cold, Common Cold, Salmonella, Pneumococcus]", pathogens("alice").toString());
		assertTrue(run("alice: /dbcontract pneumo bob").contains("[bob] -[ DiseaseBorne 1.0 ]- You have been infected with Pneumococcus"));
		assertEquals("[Pneumococcus]", pathogens("bob").toString());
	}

	@Test
	void contractRefusals() throws Exception {
		start(NEVER);
		assertTrue(run("alice: /dbcontract flu").contains("Error unknown pathogen : flu"));
		assertTrue(run("alice: /dbcontract salmonella carol").contains("Error player carol is not online"));
		// Three arguments, or an unknown pathogen with a player named, give only the usage, unlike
		// the error for flu alone above.
		assertEquals("[alice] /dbcontract [commoncold|salmonella|pneumo] [player]\n",
				run("alice: /dbcontract pneumo bob bob"));
		assertEquals("[alice] /dbcontract [commoncold|salmonella|pneumo] [player]\n", run("alice: /dbcontract flu bob"));
		assertEquals("[CONSOLE] /dbcontract [commoncold|salmonella|pneumo] [player]\n", run("/dbcontract"));
		assertEquals("[bob] /dbcontract [commoncold|salmonella|pneumo] [player]\n", run("bob: /dbcontract"));
		assertTrue(pathogens("alice").isEmpty() && pathogens("bob").isEmpty());
	}

	@Test
	void cureRemovesAllOrOneKind() throws Exception {
		start(NEVER);
		assertTrue(run("alice: /dbcure").contains("Error you have no pathogens"));
		run("alice: /dbcontract commoncold", "alice: /dbcontract salmonella", "alice: /dbcontract pneumo");
		assertTrue(run("alice: /dbcure salmonella").contains("You have been cured of Salmonellosis"));
		assertEquals("[Common Cold, Pneumococcus]", pathogens("alice").toString());
		assertTrue(run("alice: /dbcure").contains("You have been cured of all ailments"));
		assertTrue(pathogens("alice").isEmpty());
		// Only Server.cancel removes a task, so a count of 0 after ten ticks means every scheduled
		// task was cancelled.
		run("tick 10");
		assertEquals(0, server.getPendingTaskCount(), "the immune system's tasks stop with the cure");

		run("alice: /dbcontract pneumo bob", "alice: /dbcontract commoncold bob");
		assertTrue(run("alice: /dbcure pneumo bob").contains("[bob] -[ DiseaseBorne 1.0 ]- You have been cured of Pneumonia"));
		assertEquals("[Common Cold]", pathogens("bob").toString());
		assertTrue(run("alice: /dbcure flu bob").contains("Error unknown pathogen : flu"));
		assertTrue(run("alice: /dbcure commoncold carol").contains("Error player carol is not online"));
	}

	@Test
	void symptomsStrikeOnMoveAtConfiguredChances() throws Exception {
		start(CERTAIN);
		run("alice: /dbcontract commoncold");
		String sneeze = run("move alice");
		assertTrue(sneeze.contains("* alice moves at velocity (0.0, 0.5, 0.0)") && sneeze.contains("*sniff*"), sneeze);
		run("alice: /dbcure");
		assertEquals("", run("move alice"));

		run("alice: /dbcontract pneumo");
		String cough = run("move alice");
		assertTrue(cough.contains("* alice gets SLOW for 80 ticks, amplifier 2") && cough.contains("*cough*"), cough);
		run("alice: /dbcure");
		// Counts matches: limit -1 keeps trailing empty pieces, so "a DIRT dropped b DIRT dropped"
		// splits into three pieces and gives 2; here 5 drops are expected in 30 ticks.
		assertEquals(5, run("tick 30").split("DIRT dropped", -1).length - 1);

		// With salmonella and raw beef in hand, the next move is expected to bring nausea and also
		// vomiting, which drops the held beef.
		run("alice: /dbcontract salmonella", "hold alice RAW_BEEF", "click alice");
		String sick = run("move alice");
		assertTrue(sick.contains("* alice gets CONFUSION for 160 ticks, amplifier 2") && sick.contains("You feel slightly sick"), sick);
		assertTrue(sick.contains("* 1 RAW_BEEF dropped") && sick.contains("You threw up"), sick);
		assertFalse(run("move alice").contains("You threw up"), "the hand is empty after vomiting");

		// A second server in the same folder rewrites config.yml with NEVER; effects, drops,
		// sniffs and coughs all print with an asterisk, so none may appear.
		start(NEVER);
		run("alice: /dbcontract commoncold", "alice: /dbcontract pneumo");
		assertFalse(run("move alice").contains("*"));
	}

	@Test
	void salmonellaIsCaughtFromMeatOnly() throws Exception {
		start(CERTAIN);
		run("alice: /dbcontract salmonella", "hold alice DIRT");
		// Though alice already carries salmonella with every chance at 100, clicking with dirt
		// must bring no sickness; the raw beef click below does.
		assertFalse(run("move alice", "click alice", "move alice").contains("sick"));
		String caught = run("hold alice RAW_BEEF", "click alice", "move alice");
		assertTrue(caught.contains("You have successfully contracted Salmonella") && caught.contains("You feel slightly sick"), caught);
	}

	@Test
	void immuneSystemFightsInfection() throws Exception {
		start(null);
		// 420 ticks is 21 seconds at 20 ticks a second; with the default config the cold must
		// report every 10% step and then be beaten.
		String fight = run("alice: /dbcontract", "tick 420");
		for (int percent = 10; percent <= 100; percent += 10)
			assertTrue(fight.contains("Common Cold : " + percent + "% has been completed"), fight);
		assertTrue(fight.contains("Common Cold : has been successfully fought"));
		assertTrue(pathogens("alice").isEmpty());

		JavaPlugin plugin = (JavaPlugin) Bukkit.getPluginManager().getPlugin("DiseaseBorne");
		assertEquals(2, DBUtil.calcComplexityOfPathogen(new CommonCold(plugin, 0, Bukkit.getPlayerExact("alice"))));
		assertEquals(6, DBUtil.calcComplexityOfPathogen(new Salmonella(plugin, 0, 0, 0, Bukkit.getPlayerExact("alice"))));
		assertEquals(6, DBUtil.calcComplexityOfPathogen(new Pneumococcus(plugin, Bukkit.getPlayerExact("alice"))));
	}

	@Test
	void pneumococcusSequenceEndsStage() throws Exception {
		// With strength 1000 and only coughing possible, a cough is still expected after 3990
		// ticks but none after 4010.
		start(config(0, 0, 0, 0, 100, 1000));
		run("alice: /dbcontract pneumo", "tick 3990");
		assertTrue(run("move alice").contains("*cough*"));
		String after = run("tick 20", "move alice");
		// "exception" would match what Server.tick prints when a task throws, so the end of the
		// stage must break no task.
		assertFalse(after.contains("*cough*") || after.contains("exception"), after);
	}

}
