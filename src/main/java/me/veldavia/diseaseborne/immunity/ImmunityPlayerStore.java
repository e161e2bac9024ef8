/*
 * Holds a map from string keys to ImmuneSystem objects, created empty by the constructor.
 */
package me.veldavia.diseaseborne.immunity;

import java.util.HashMap;

public class ImmunityPlayerStore {

    private HashMap<String, ImmuneSystem> immuneSystemHashMap;
    public ImmunityPlayerStore(){
        immuneSystemHashMap = new HashMap<String, ImmuneSystem>();
    }

}
