/*
 * Base for symptoms, holding a display name and an on/off flag that subclasses check before
 * acting. The flag starts off, so a new symptom does nothing until setShouldCauseSymptom(true) is
 * called.
 */
package me.veldavia.diseaseborne.illness.symptom;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class Symptom{
    private String name;
    private JavaPlugin instance;
    private boolean shouldCauseSymptom;

    public Symptom(String name, JavaPlugin instance){
        this.name = name;
        this.instance = instance;
        shouldCauseSymptom = false;
    }

    public boolean shouldCauseSymptom() {
        return shouldCauseSymptom;
    }

    public void setShouldCauseSymptom(boolean shouldCauseSymptom) {
        this.shouldCauseSymptom = shouldCauseSymptom;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
