/*
 * Keeps one shared record of which pathogens each player carries, keyed by the player's UUID
 * string, and starts or stops a pathogen's symptoms as it is added or removed. Callers reach it
 * through instance(), which creates the single registry on first use. The lookup methods store an
 * empty list for an unseen player, so they never hand back null.
 */
package me.veldavia.diseaseborne.illness;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import me.veldavia.diseaseborne.commands.DBUtil;
import me.veldavia.diseaseborne.illness.pathogen.Pathogen;

import org.bukkit.entity.Player;

public class DiseaseRegistry {
	
	//Maps a player's UUID string to the list of pathogens that player carries.
	private HashMap<String, List<Pathogen>> infected = new HashMap<String, List<Pathogen>>();
	
	private static DiseaseRegistry diseaseRegistry;

	public void addInfected(Player player, Pathogen pathogen) {
		
		// A missing or empty list is swapped for a fresh CopyOnWriteArrayList, so the loop in
		// removeInfected can later remove entries without failing.
		if(infected.get(player.getUniqueId().toString()) == null || infected.get(player.getUniqueId().toString()).isEmpty()) infected.put(player.getUniqueId().toString(), new CopyOnWriteArrayList<Pathogen>());
		
		List<Pathogen> pathogens = infected.get(player.getUniqueId().toString());
		
		pathogens.add(pathogen);
		pathogen.startSymptoms(player);

	}
	
	public void removeInfected(Player player, Pathogen pathogen) {
		if(infected.get(player.getUniqueId().toString()) == null || infected.get(player.getUniqueId().toString()).isEmpty()) infected.put(player.getUniqueId().toString(), new CopyOnWriteArrayList<Pathogen>());

		List<Pathogen> pathogens = infected.get(player.getUniqueId().toString());
		// Every entry equal to the given pathogen is removed, its symptoms are switched off and
		// its stage sequence is cancelled; the copy-on-write list lets removal happen mid-loop.
		for(Pathogen current : pathogens) {
			if(current.equals(pathogen)) {
				pathogens.remove(current);
				current.stopSymptoms();
				current.stopSequence();
			}
		}
	}
	
	public HashMap<String, List<Pathogen>> getInfected() {
		return infected;
	}
	 
	/**
	 * Looks up a player only when the UUID is already a key in the map; otherwise returns null.
	 */
	public Player getPlayer(UUID uuid) {
		
		for(String uniqueID : infected.keySet()) {
			if(uniqueID.equals(uuid.toString())) {
				
				return DBUtil.getPlayerByUUID(UUID.fromString(uniqueID));
				
				
			}
		}
		
		return null;
	}
	
	public List<Pathogen> getPathogensFromPlayer(Player player) {
		if(infected.get(player.getUniqueId().toString()) == null || infected.get(player.getUniqueId().toString()).isEmpty()) infected.put(player.getUniqueId().toString(), new CopyOnWriteArrayList<Pathogen>());

		return infected.get(player.getUniqueId().toString());
	}
	
	public boolean hasIllness(Player player) {
		return (infected != null && infected.get(player.getUniqueId().toString()) != null && !infected.isEmpty() && !infected.get(player.getUniqueId().toString()).isEmpty());
	}
	
	public static DiseaseRegistry instance() {
		if(diseaseRegistry == null) {
			diseaseRegistry = new DiseaseRegistry();
		}
		return diseaseRegistry;
	}

}
