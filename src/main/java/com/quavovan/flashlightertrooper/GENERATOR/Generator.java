/*
 * Builds a greenDAO schema, version 1, with one Settings entity and writes the generated classes
 * into the GreenDao package under src/main/java/. main sets up the schema, createEntity adds the
 * columns, then generateAll writes the code. An exception in either step is only printed.
 */
package com.quavovan.flashlightertrooper.GENERATOR;

import de.greenrobot.daogenerator.DaoGenerator;
import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class Generator {
    public static void main (String args[]) throws Exception{
        try {

            // This version is written into the generated code, as the DaoSession header "schema
            // version 1" shows.
            int version = 1;
            String packageGreenDao = "com.quavovan.flashlightertrooper.GreenDao";
            Schema schema = new Schema(version,packageGreenDao);
            // Keep sections let hand-written code inside marked regions of generated entities
            // survive regeneration.
            schema.enableKeepSectionsByDefault();
            createEntity(schema);


            // The path is relative to the working directory, so run this from the module root.
            new DaoGenerator().generateAll(schema, "src/main/java/");




        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }


    private static void createEntity(Schema schema) {


        try {

            Entity settings = schema.addEntity("Settings");
            // The following properties become columns in this order, which also sets the argument
            // order of the full Settings constructor.
            settings.addIdProperty().autoincrement();
            // notNull makes this a primitive long in Settings, while the other integer properties
            // stay nullable Integer.
            settings.addLongProperty("id_settings").notNull();
            settings.addIntProperty("sensorHardMovementInteger");
            settings.addIntProperty("sensorSoftMovementInteger");
            settings.addIntProperty("numberOfLights");
            settings.addIntProperty("hardVibratrion");
            settings.addIntProperty("colors");
            settings.addStringProperty("phraseDb");
            settings.addIntProperty("clickAdMob");

        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }

    }
}
