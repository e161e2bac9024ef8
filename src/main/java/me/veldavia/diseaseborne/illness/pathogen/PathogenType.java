/*
 * Kinds of organism a pathogen can be classed as.
 */
package me.veldavia.diseaseborne.illness.pathogen;

public enum PathogenType {
	VIRUS,
	BACTERIA,
	FUNGUS;
}
