/*
 * Defines a mild viral pathogen with one sneezing symptom, and remembers the player it was built
 * for so its symptoms can be started without passing one in.
 */
package me.veldavia.diseaseborne.illness.implementation;

import me.veldavia.diseaseborne.illness.pathogen.Pathogen;
import me.veldavia.diseaseborne.illness.pathogen.PathogenInfectivity;
import me.veldavia.diseaseborne.illness.pathogen.PathogenSeverity;
import me.veldavia.diseaseborne.illness.pathogen.PathogenType;
import me.veldavia.diseaseborne.illness.symptom.Sneezing;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class CommonCold extends Pathogen {
	
	private JavaPlugin instance;
	private Player player;

	public CommonCold(JavaPlugin instance, double sneezeChance, Player player) {
		super("Common Cold", PathogenType.VIRUS, PathogenSeverity.MINOR, PathogenInfectivity.MILD);
		super.addSymptom(new Sneezing(sneezeChance, instance, player));

		this.instance = instance;
		this.player = player;
	}
	
	/**
	 * Uses the player given to the constructor; the inherited startSymptoms(Player) stays
	 * available for passing another player.
	 */
	public void startSymptoms() {
		super.startSymptoms(player);
	}
	
	@Override
	public void stopSymptoms() {
		super.stopSymptoms();
	}


}
