/*
 * Grades how contagious a pathogen is, from noncontagious up to extreme.
 */
package me.veldavia.diseaseborne.illness.pathogen;

public enum PathogenInfectivity {
	
	NONCONTAGIOUS,
	MILD,
	MODERATE,
	MAJOR,
	EXTREME

}
