/*
 * Loads six blaster clips into its own SoundGeneralClass pool at construction and plays them by
 * load index. The fill order fixes each clip's index, so each play method's range must match it:
 * the two droideka clips are 0 and 1, and the other four are 2 to 5 in turn.
 */
package com.quavovan.flashlightertrooper.Effects;

import android.app.Activity;
import android.content.Context;

import com.quavovan.flashlightertrooper.R;

import java.util.ArrayList;

public class SoundBlasterClass {

    private ArrayList musicStreamListBlasters = new ArrayList();
    public SoundGeneralClass soundGeneral = new SoundGeneralClass();

    /**
     * The pool must exist before addSounds loads into it, so initialSoundPool runs first.
     */
    public SoundBlasterClass(Context activityContext, Activity activity){
        soundGeneral.initialSoundPool(activity);
        addListsMicroSounds(activityContext);
    }

    private void addListsMicroSounds(Context activityContext){
        fillBlasters();
        soundGeneral.addSounds(activityContext, musicStreamListBlasters);
    }

    private void fillBlasters(){
        musicStreamListBlasters.add(R.raw.blastersdroideka);
        musicStreamListBlasters.add(R.raw.blastersdroideka2);
        musicStreamListBlasters.add(R.raw.blastershangsoloblaster);
        musicStreamListBlasters.add(R.raw.blastersimperialblaster);
        musicStreamListBlasters.add(R.raw.blastersimperialblaster2);
        musicStreamListBlasters.add(R.raw.blastersricochet);
    }

    /**
     * Picks index 0 or 1 at random. As a hard sound it is skipped when a second roll of 0 to 3
     * gives 3, and then it returns false.
     */
    public Boolean playDroideka(){
        return soundGeneral.playMicroSoundRandom(0,1,true);
    }
    public Boolean playHangSolo(){
        return soundGeneral.playMicroSoundRandom(2,2,true);
    }
    public Boolean playImperialBlaster(){
        return soundGeneral.playMicroSoundRandom(3,3,true);
    }
    public Boolean playImperialBlaster2(){
        return soundGeneral.playMicroSoundRandom(4,4,true);
    }
    public Boolean playRicochet(){
        return soundGeneral.playMicroSoundRandom(5,5,true);
    }
}
