/*
 * Stages a pathogen's symptoms can be grouped under for timed sequences.
 */
package me.veldavia.diseaseborne.illness.pathogen;

public enum PathogenStage {

	STAGE_1,
	STAGE_2,
	STAGE_3,
	TERMINAL
}
