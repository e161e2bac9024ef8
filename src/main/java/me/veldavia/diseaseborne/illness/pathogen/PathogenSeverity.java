/*
 * Grades how harmful a pathogen is, from minor up to terminal.
 */
package me.veldavia.diseaseborne.illness.pathogen;

public enum PathogenSeverity {
	
	MINOR,
	MODERATE,
	MAJOR, 
	CRITICAL,
	TERMINAL

}
