/*
 * Splash screen that checks connectivity once in onCreate and then waits on a single
 * CountDownTimer before acting. It waits two seconds when online and one second when offline. The
 * timer is kept in a field shared with onDestroy, which cancels it.
 */
package com.myapp.ajay.webtoapp;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import pl.droidsonroids.gif.GifImageView;

public class First extends AppCompatActivity {



        GifImageView gifImageView;
        CountDownTimer counter;
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_first);
            gifImageView=findViewById(R.id.giff);
            ConnectivityManager connMgr = (ConnectivityManager)
                    getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when there is no active network, so the null check
            // comes first; a connection still being set up counts as online.
            boolean networkConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
// Online: show the splash briefly, then open the main screen; offline: tell the user and close
if (networkConnected){
    // Interval equals the total, so onTick does no work; only onFinish acts, after 2000 ms.
    counter = new CountDownTimer(2000, 2000) {


        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            Intent intent = new Intent(First.this,MainActivity.class);
            startActivity(intent);
            // Finishing here keeps Back in MainActivity from returning to the splash.
            finish();
        }
    };
    counter.start();
}
else {
    counter = new CountDownTimer(1000, 1000) {


        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            showmessage();
            gifImageView.setVisibility(View.INVISIBLE);
        }
    };
    counter.start();

}
        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            // Stops a pending timer so onFinish cannot launch MainActivity or build a dialog after
            // the activity is destroyed.
            counter.cancel();
        }

        public void showmessage()
        {     AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("To use Example Wedding for the first time Please connect to the Internet");
            // Back and outside taps cannot close the dialog, so the Ok button is the only way out.
            builder.setCancelable(false);
            builder.setPositiveButton(
                    "Ok",
                    new DialogInterface.OnClickListener() {
                        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                        public void onClick(DialogInterface dialog, int id) {

                            dialog.cancel();
                            finish();
                        }
                    });
            builder.show();
        }
    }
