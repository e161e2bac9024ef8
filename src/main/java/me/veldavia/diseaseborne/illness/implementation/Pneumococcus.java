/*
 * Defines a moderate bacterial pathogen whose coughing symptom is placed in stage 1, with the
 * cough chance read from the plugin config.
 */
package me.veldavia.diseaseborne.illness.implementation;

import me.veldavia.diseaseborne.illness.pathogen.Pathogen;
import me.veldavia.diseaseborne.illness.pathogen.PathogenInfectivity;
import me.veldavia.diseaseborne.illness.pathogen.PathogenSeverity;
import me.veldavia.diseaseborne.illness.pathogen.PathogenStage;
import me.veldavia.diseaseborne.illness.pathogen.PathogenType;
import me.veldavia.diseaseborne.illness.symptom.Coughing;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Pneumococcus extends Pathogen {

	public Pneumococcus(JavaPlugin instance, Player player) {
		super("Pneumococcus", PathogenType.BACTERIA, PathogenSeverity.MODERATE, PathogenInfectivity.MODERATE);
		
		
		double coughChance = instance.getConfig().getDouble("diseaseborne.bacteria.pneumococcus.coughchance");
		
		super.addSymptom(new Coughing(instance, coughChance, player), PathogenStage.STAGE_1);
		
	}
	
	public void startSequence() {
		// Delay 5 ticks, period 200 ticks, stage length 200*20 = 4000 ticks: progress reaches 4000
		// after 20 runs, and the 21st run stops the stage.
		super.startSequence(5, 200, 200);
	}

}
