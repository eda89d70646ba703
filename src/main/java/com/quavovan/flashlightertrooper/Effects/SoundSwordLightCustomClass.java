/*
 * Builds a lightsaber sound set with its own on and off clips and the same hits and hum as
 * SoundSwordLightClass. Clips load into one SoundGeneralClass pool in fill order, giving on 0, off
 * 1, soft swing 2 and hard hits 3 to 7, while the hum is a separate MediaPlayer. The constructor
 * ends by playing the on clip and starting the hum; stopSaber plays the off clip and stops the
 * hum.
 */
package com.quavovan.flashlightertrooper.Effects;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;

import com.quavovan.flashlightertrooper.R;

import java.util.ArrayList;

public class SoundSwordLightCustomClass {

    private ArrayList musicStreamListMediaPlayerSounds = new ArrayList();
    private ArrayList musicStreamListOnOffSaber = new ArrayList();
    private ArrayList musicStreamListHardHitsSaber = new ArrayList();
    private ArrayList musicStreamListSoftHitsSaber = new ArrayList();

    SoundGeneralClass soundGeneral = new SoundGeneralClass();

    public SoundSwordLightCustomClass(Context activityContext, Activity activity){
        soundGeneral.initialSoundPool(activity);
        addListsMicroSounds(activityContext);
        initialStayedSounds();
    }

    /**
     * The order of these loads fixes the indices used below, so reordering them means changing
     * every index argument in this class.
     */
    private void addListsMicroSounds(Context activityContext){
        fillOnOffSaber();
        soundGeneral.addSounds(activityContext, musicStreamListOnOffSaber);

        fillSoftHitsSaber();
        soundGeneral.addSounds(activityContext, musicStreamListSoftHitsSaber);

        fillHardHitsSaber();
        soundGeneral.addSounds(activityContext, musicStreamListHardHitsSaber);

        fillMediaPlayerMegaSound(activityContext);
    }

    private void fillHardHitsSaber(){
        musicStreamListHardHitsSaber.add(R.raw.generalhitsaber1);
        musicStreamListHardHitsSaber.add(R.raw.generalhitsaber2);
        musicStreamListHardHitsSaber.add(R.raw.generalhitsaber3);
        musicStreamListHardHitsSaber.add(R.raw.skywalkerhit);
        musicStreamListHardHitsSaber.add(R.raw.darthvaderhit);
    }

    private void fillSoftHitsSaber(){
        musicStreamListSoftHitsSaber.add(R.raw.generalslowswingsaber);
    }

    private void fillOnOffSaber(){
        musicStreamListOnOffSaber.add(R.raw.skywalkeron); //openning
        musicStreamListOnOffSaber.add(R.raw.skywalkerdartvaderoff); //turning off
    }

    private void fillMediaPlayerMegaSound(Context activityContext){

        musicStreamListMediaPlayerSounds = new ArrayList();
        musicStreamListMediaPlayerSounds.add(
                MediaPlayer.create(activityContext, R.raw.generalstayed)
        );
    }

    public void initialStayedSounds(){
        // Index 0 is this class's on clip; a listener set by saberOn plays it again once its
        // sample has loaded.
        soundGeneral.saberOn(true,0);
        soundGeneral.playStayedSound(musicStreamListMediaPlayerSounds);
    }


    public void stopSaber(){
        // Index 1 is the off clip. stopStayedSound also prepares the hum player again, so a later
        // initialStayedSounds can restart it.
        soundGeneral.saberOn(false,1);
        soundGeneral.stopStayedSound(musicStreamListMediaPlayerSounds);
    }

    public void soundLoopReset(){
        soundGeneral.soundLooping(musicStreamListMediaPlayerSounds);
    }

    public Boolean playSoftHit(){
        // Index 2 is the only soft clip, so the random pick always lands on it and, not being a
        // hard sound, it always plays and returns true.
        return soundGeneral.playMicroSoundRandom(2,2,false);
    }

    public Boolean playHardHit(){
        return soundGeneral.playMicroSoundRandom(3,7,true);
    }


}
