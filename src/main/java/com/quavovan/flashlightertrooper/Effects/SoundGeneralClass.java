package com.quavovan.flashlightertrooper.Effects;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.Random;

/**
 * Owns one SoundPool. soundPoolSampleIds holds its sample IDs in load order across all
 * addSounds calls.
 */
public class SoundGeneralClass {

    private SoundPool soundPool;
    private ArrayList soundPoolSampleIds = new ArrayList();

    public SoundGeneralClass(){

    }

    /**
     * Both bounds are inclusive: randInt(0,3) calls nextInt(4) and yields 0 to 3. max below min
     * throws IllegalArgumentException.
     */
    public static int randInt(int min, int max) {
        Random rand = new Random();
        return rand.nextInt((max - min) + 1) + min;
    }

    public void initialSoundPool(Activity activity){
        // At most two pool sounds play at once.
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        // Volume keys then adjust the music stream, the same one the pool plays on.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    /**
     * Elements must be Integer raw resource IDs. The nth sound loaded over all calls becomes index
     * n for playSoundPoolAudio.
     */
    public void addSounds(Context activityContext, ArrayList systemSounds){
        int x = 0;
        while(  x < systemSounds.size()){
            soundPoolSampleIds.add(soundPool.load(activityContext,  (Integer) systemSounds.get(x), 1));
            x++;
        }
    }

    /**
     * Elements must be MediaPlayer instances.
     */
    public void playStayedSound(ArrayList systemSounds){
        int x = 0;
        while(  x < systemSounds.size()){
            MediaPlayer mediaPlayer = (MediaPlayer) systemSounds.get(x);
            mediaPlayer.start();
            x++;
        }
    }

    public void playStayedSound(MediaPlayer mediaPlayer){
        mediaPlayer.start();
    }

    public void stopStayedSound(ArrayList systemSounds){
        int x = 0;
        while(  x < systemSounds.size()){
            MediaPlayer mediaPlayer = (MediaPlayer) systemSounds.get(x);
            mediaPlayer.stop();
            // A stopped player must be prepared again before playStayedSound can start it.
            try {
                mediaPlayer.prepare();
            } catch (Exception e) {
                e.printStackTrace();
            }
            x++;
        }
    }

    public void stopStayedSound(MediaPlayer mediaPlayer){
        mediaPlayer.stop();
    }

    /**
     * Both branches play idSoundPool; the caller picks it by index. The pool loads its samples
     * asynchronously, and playing the on clip while its sample still loads does nothing, so it
     * also plays when that sample's load completes.
     */
    public void saberOn(Boolean isOnSaber, final int idSoundPool){
        if(isOnSaber){
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                    if (sampleId == (Integer) soundPoolSampleIds.get(idSoundPool)) {
                        playSoundPoolAudio(idSoundPool);
                    }
                }
            });
            playSoundPoolAudio(idSoundPool);
        }
        else{
            playSoundPoolAudio(idSoundPool);
        }
    }

    /**
     * Plays at most one sound from initSound to finalSound inclusive. It returns true only when
     * one was requested. For example, (3,7,true) gives each of 5 sounds a one-in-five chance,
     * after the one-in-four skip.
     */
    public Boolean playMicroSoundRandom(int initSound, int finalSound, boolean isHardSound){
        Boolean played = false;
        int randomNumber = randInt(initSound,finalSound);
        while (  initSound <= finalSound ) {
            if(initSound == randomNumber){
                if(isHardSound){
                    // hard sounds are skipped about one time in four
                    int randTmp = randInt(0, 3);
                    if(randTmp != 3){
                        played = true;
                        playSoundPoolAudio(initSound);
                    }
                }else{
                    played = true;
                    playSoundPoolAudio(initSound);
                }
            }
            initSound++;
        }
        return played;
    }

    public void soundLooping(ArrayList systemSounds){
        int x = 0;
        // Elements must be MediaPlayer instances.
        while(x < systemSounds.size()){
            MediaPlayer mediaPlayer = (MediaPlayer) systemSounds.get(x);
            if(mediaPlayer.isLooping()){
                mediaPlayer.release();
                mediaPlayer.start();
            }else{
                mediaPlayer.start();
            }
            x++;
        }
    }

    private void playSoundPoolAudio(int getIndex){
        // The index must be within the loaded IDs, or this throws IndexOutOfBoundsException. It
        // plays at full volume on both channels, priority 0, once, at normal rate.
        soundPool.play( (Integer) soundPoolSampleIds.get(getIndex), 1, 1, 0, 0, 1);
    }

}
