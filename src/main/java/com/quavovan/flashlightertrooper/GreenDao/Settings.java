/*
 * Plain data holder for one Settings row, with one field per schema column and a getter and setter
 * for each. The full constructor takes the columns in schema order. The no-argument and id-only
 * constructors leave every other field null, except id_settings, which starts at 0.
 */
package com.quavovan.flashlightertrooper.GreenDao;

public class Settings {

    /**
     * May stay null for a new row so that the autoincrement key is assigned on insert.
     */
    private Long id;
    /**
     * Primitive because the column is notNull. If it is never set, it reads 0, not null.
     */
    private long id_settings;
    /**
     * Boxed Integer so a NULL column can be held. Callers that unbox to int must check for null
     * first.
     */
    private Integer sensorHardMovementInteger;
    private Integer sensorSoftMovementInteger;
    private Integer numberOfLights;
    private Integer hardVibratrion;
    private Integer colors;
    private String phraseDb;
    private Integer clickAdMob;

    public Settings() {
    }

    public Settings(Long id) {
        this.id = id;
    }

    /**
     * Argument order mirrors column order. Swapping two Integer arguments still compiles but
     * stores the values under the wrong columns.
     */
    public Settings(Long id, long id_settings, Integer sensorHardMovementInteger, Integer sensorSoftMovementInteger, Integer numberOfLights, Integer hardVibratrion, Integer colors, String phraseDb, Integer clickAdMob) {
        this.id = id;
        this.id_settings = id_settings;
        this.sensorHardMovementInteger = sensorHardMovementInteger;
        this.sensorSoftMovementInteger = sensorSoftMovementInteger;
        this.numberOfLights = numberOfLights;
        this.hardVibratrion = hardVibratrion;
        this.colors = colors;
        this.phraseDb = phraseDb;
        this.clickAdMob = clickAdMob;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns 0 for an object built by either short constructor when no value was set.
     */
    public long getId_settings() {
        return id_settings;
    }

    public void setId_settings(long id_settings) {
        this.id_settings = id_settings;
    }

    public Integer getSensorHardMovementInteger() {
        return sensorHardMovementInteger;
    }

    public void setSensorHardMovementInteger(Integer sensorHardMovementInteger) {
        this.sensorHardMovementInteger = sensorHardMovementInteger;
    }

    public Integer getSensorSoftMovementInteger() {
        return sensorSoftMovementInteger;
    }

    public void setSensorSoftMovementInteger(Integer sensorSoftMovementInteger) {
        this.sensorSoftMovementInteger = sensorSoftMovementInteger;
    }

    public Integer getNumberOfLights() {
        return numberOfLights;
    }

    public void setNumberOfLights(Integer numberOfLights) {
        this.numberOfLights = numberOfLights;
    }

    public Integer getHardVibratrion() {
        return hardVibratrion;
    }

    public void setHardVibratrion(Integer hardVibratrion) {
        this.hardVibratrion = hardVibratrion;
    }

    public Integer getColors() {
        return colors;
    }

    public void setColors(Integer colors) {
        this.colors = colors;
    }

    public String getPhraseDb() {
        return phraseDb;
    }

    /**
     * Null is accepted, and nothing here limits the length or content of the string.
     */
    public void setPhraseDb(String phraseDb) {
        this.phraseDb = phraseDb;
    }

    public Integer getClickAdMob() {
        return clickAdMob;
    }

    public void setClickAdMob(Integer clickAdMob) {
        this.clickAdMob = clickAdMob;
    }

}
