package com.quavovan.flashlightertrooper.Effects;

import android.hardware.Camera;

/**
 * Blinks the rear flash in torch mode through the legacy Camera API.
 */
public class LightClass {

    private Camera mycam = null;
    private int delaySaber;
    private int numberOfLights;

    public LightClass(int numberOfLights, int delaySaber){
        this.numberOfLights = numberOfLights;
        this.delaySaber = delaySaber;
        // The camera opens right away; if that fails, mycam stays null and every flash call does
        // nothing.
        initialflash();
    }

    /**
     * Lights numberOfLights times, each for delaySaber ms, with no pause while off. For example,
     * 3 lights at 100 ms sleep about 300 ms. Zero or fewer means no blink.
     */
    final Runnable executeTheLights = new Runnable(){
        public void run(){
            int light = 1;
            while ( light <= numberOfLights ) {
                    flashLight();
                    try
                    {
                        Thread.sleep(delaySaber);
                    }
                    catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                flashOff();
                light++;
                }
        }
    };

    private void flashLight(){
        try{
            if(mycam!=null){
                Camera.Parameters p = mycam.getParameters();
                p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                mycam.setParameters(p);
                // Torch mode must be set before the preview starts.
                mycam.startPreview();
            }
        }catch (Exception ex){}
    }

    private void flashOff(){
        try{
            if(mycam!=null){
                Camera.Parameters p = mycam.getParameters();
                p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                mycam.setParameters(p);
                mycam.stopPreview();
            }
        }catch (Exception ex){}
    }

    public void initialflash(){
        try{
            // Opens only once; later calls keep the camera already held.
            if(mycam == null){
                mycam= Camera.open();
            }
        }catch (Exception ex){}
    }

    public void release(){
        try{
            // If no camera was ever opened, the failure is ignored. A later initialflash opens
            // the camera again.
            mycam.release();
            mycam = null;
        }catch(Exception ex){}
    }

    public void myAsyncronicLights(){
        Thread t = new Thread() {
            public void run() {
                // The blink loop sleeps, so it runs on this thread and not on the caller's.
                executeTheLights.run();
            }
        };
        t.start();
    }
}
