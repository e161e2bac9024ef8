/*
 * Base for every disease: holds its name, its classification and its symptoms, and switches those
 * symptoms on or off either all at once or per stage. Symptoms live in one list, and each stage
 * key added maps to that same list, so starting any stage enables every symptom. startSequence
 * runs one repeating scheduler task per stage key. All of these tasks share the cancelSequence
 * flag that stopSequence sets.
 */
package me.veldavia.diseaseborne.illness.pathogen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import me.veldavia.diseaseborne.commands.DBUtil;
import me.veldavia.diseaseborne.illness.symptom.Symptom;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public abstract class Pathogen {
	
	private String name;
	/**
	 * Read by every running stage task on each run of its timer; when it is true, the tasks cancel
	 * themselves.
	 */
	private boolean cancelSequence;
	
	private PathogenType pathogenType;
	private PathogenInfectivity pathogenInfectivity;
	private PathogenSeverity pathogenSeverity;
	
	
	private List<Symptom> symptomList = new ArrayList<Symptom>();

	/**
	 * Each value is the symptomList instance itself, not a per-stage copy.
	 */
	private HashMap<PathogenStage, List<Symptom>> symptomPathogenStages = new HashMap<PathogenStage, List<Symptom>>();
	
	public Pathogen(String name , PathogenType pathogenType, PathogenSeverity pathogenSeverity, PathogenInfectivity pathogenInfectivity) {
		this.pathogenType = pathogenType;
		this.name = name;
		this.pathogenInfectivity = pathogenInfectivity;
		this.pathogenSeverity = pathogenSeverity;
	}
	
	public void addSymptom(Symptom symptom) {
		this.symptomList.add(symptom);
		this.symptomPathogenStages.put(PathogenStage.STAGE_1, symptomList);
	}
	
	public void addSymptom(Symptom symptom, PathogenStage pathogenStage) {
		this.symptomList.add(symptom);
		this.symptomPathogenStages.put(pathogenStage, symptomList);
	}
	
	public void removeSymptom(Symptom symptom) {
		this.symptomList.remove(symptom);
		this.symptomPathogenStages.put(PathogenStage.STAGE_1, symptomList);
	}
	
	public void removeSymptom(Symptom symptom, PathogenStage pathogenStage) {
		this.symptomList.remove(symptom);
		this.symptomPathogenStages.put(pathogenStage, symptomList);
	}
	
	public void startSymptoms(Player player) {
		for(Symptom symptom : this.symptomList) {
			symptom.setShouldCauseSymptom(true);
		}
		player.sendMessage(DBUtil.tagDB() + "You have successfully contracted " + name);
	}
	
	public void startSymptoms(PathogenStage pathogenStage) {
		// Expects a stage that was passed to addSymptom; an unknown stage yields null from get
		// here.
		for(Symptom symptom : this.symptomPathogenStages.get(pathogenStage)) {
			symptom.setShouldCauseSymptom(true);
		}
	}
	
	public void stopSymptoms() {
		for(Symptom symptom : this.symptomList) {
			symptom.setShouldCauseSymptom(false);
		}
	}
	
	public void startSequence(int delay, int period, int lengthOfStage) {
		// Reset first so that a sequence can be restarted after stopSequence.
		this.cancelSequence = false;
		for(PathogenStage stage : this.symptomPathogenStages.keySet()) {
			
			// stage length in ticks (20 ticks per second)
			final int length = lengthOfStage*20;
			
			BukkitRunnable sequenceRunnable = new BukkitRunnable() {
				
				private int progress = 0;

				@Override
				public void run() {
					
					if(cancelSequence) {
						cancel();
						return;
					}

					// progress grows by period on each run, and the stage ends once progress
					// reaches length; for example, a length of 4000 and a period of 200 give 20
					// active runs before the stop.
					if(progress < length) {
						
						progress = progress + period;
						
						// Enabled again on every run, so a symptom switched off elsewhere
						// mid-stage comes back on at the next period.
						startSymptoms(stage);
						
					} else {
						stopSymptoms(stage);
						cancel();
					}
					
				}
				
			};
			// delay and period are in ticks; the plugin is looked up by the name DiseaseBorne.
			sequenceRunnable.runTaskTimer(Bukkit.getPluginManager().getPlugin("DiseaseBorne"), delay, period);
		}
	}
	
	public void stopSequence() {
		this.cancelSequence = true;
		for(Symptom symptom : this.symptomList) {
			symptom.setShouldCauseSymptom(false);
		}
	}
	
	
	public void stopSymptoms(PathogenStage pathogenStage) {
		for(Symptom symptom : this.symptomPathogenStages.get(pathogenStage)) {
			symptom.setShouldCauseSymptom(false);
		}
	}
	
	/**
	 * Returns a new array, so changing it does not alter the symptom list.
	 */
	public Symptom[] getSymptoms() {
		return symptomList.toArray(new Symptom[symptomList.size()]);
	}
	
	public Symptom getSymptomByName(String symptomName) {
		for(Symptom symptom : symptomList) {
			// Objects.equals lets null names match, and the first match in insertion order wins.
			if(Objects.equals(symptom.getName(), symptomName)) {
				return symptom;
			}
		}
		return null;
	}

	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public PathogenType getPathogenType() {
		return pathogenType;
	}
	
	public PathogenSeverity getPathogenSeverity() {
		return pathogenSeverity;
	}
	
	public void setPathogenSeverity(PathogenSeverity pathogenSeverity) {
		this.pathogenSeverity = pathogenSeverity;
	}
	
	public PathogenInfectivity getPathogenInfectivity() {
		return pathogenInfectivity;
	}
	
	public void setPathogenInfectivity(PathogenInfectivity pathogenInfectivity) {
		this.pathogenInfectivity = pathogenInfectivity;
	}

}
