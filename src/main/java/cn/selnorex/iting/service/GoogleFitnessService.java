/*
 * Holds one process-wide FitnessStore: init builds it once from a Context and later calls reuse
 * it, open and close act only once it exists, and getFitnessStore returns null before init.
 */
package cn.selnorex.iting.service;

import android.app.Activity;
import android.content.Context;

import cn.selnorex.fitnessstore.FitnessStore;

public class GoogleFitnessService {

    private static FitnessStore mFitnessStore;

    public static void init( Context context ){
        if( mFitnessStore == null )
            mFitnessStore = new FitnessStore(context);
    }

    public static FitnessStore getFitnessStore(){
        return mFitnessStore;
    }

    public static void openFitnessService( Activity activity ){
        if( mFitnessStore != null)
            mFitnessStore.setup( activity );
    }

    public static void closeFitnessService(){
        if( mFitnessStore != null )
            mFitnessStore.release();
    }
}
