/*
 * Activity that shows bundled wallpaper images in a Gallery strip with a large preview, and lets
 * the user set, download or share the selected one. onCreate builds default settings from string
 * resources, stores them in shared preferences and may call subinay.load; it then reads a remote
 * copy from Firebase that overwrites those preferences or, when absent, is created from the
 * defaults. Selecting an item starts a WallpaperLoader that decodes the full image off the main
 * thread into the preview, while ImageAdapter counts rendered thumbnails and periodically calls
 * showAdIfNeeded. A successful set or download updates counters and opens wake.
 */
package com.lorranor.nature.beautiful.background.wallpapers;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

public class hear extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    /**
     * Number of getView calls since the last reset; compared against the soar preference to
     * trigger showAdIfNeeded, then set back to 0.
     */
    int counter = 0;

    SharedPreferences prefs;

    /**
     * Uniform draw from 1 to 100 made once per onCreate and reused by the Firebase callback, so
     * the local and remote settings are gated by the same draw.
     */
    long randomValue;

    SharedPreferences.Editor editor;

    /**
     * Set when showAdIfNeeded gets through and cleared in onResume; while set, onItemSelected
     * starts no new preview loads.
     */
    boolean adShown;

    /**
     * Defaults built from resources; the Firebase callback uploads this instance when the remote
     * node holds nothing.
     */
    academics config;

    FirebaseDatabase database;

    boolean resumed;

    String label;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the adapter is attached, because ImageAdapter.getCount reads
        // thumbnailIds.
        loadResourceIds();
        setContentView(R.layout.math);
        int openCount = 0;
        try {
            openCount = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        gallery = findViewById(R.id.rage);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // With false, onItemSelected fires only for the item a fling stops on, so one preview
        // decode starts per stop rather than one per passing item.
        gallery.setCallbackDuringFling(false);
        findViewById(R.id.therapy).setOnClickListener(this);
        findViewById(R.id.shake).setOnClickListener(this);
        findViewById(R.id.gatherings).setOnClickListener(this);
        preview = findViewById(R.id.pogo);
        counter = 0;

        // The same string resource names both this preferences file and the Firebase node read
        // below, keeping the two paired.
        prefs = getSharedPreferences(getString(R.string.dheerendra), MODE_PRIVATE);
        config = new academics();
        config.ujagar = getString(R.string.airfares);
        config.invited = getString(R.string.hoped);
        // Long.parseLong throws NumberFormatException if any of these resources is not an integer,
        // and onCreate does not catch it.
        config.indicating = Long.parseLong(getString(R.string.scream));
        config.rest = Long.parseLong(getString(R.string.poultry));
        config.meadows = Long.parseLong(getString(R.string.kalicharan));
        config.niyath = Long.parseLong(getString(R.string.backstage));
        config.insomnia = Long.parseLong(getString(R.string.lots));
        config.trials = getString(R.string.maintainer);
        config.khemprakash = getString(R.string.leadership);
        config.alexis = getString(R.string.neutron);
        config.attract = getString(R.string.ethnicity);

        // The defaults are rewritten on every launch, resetting criminal, tulsa, lobster, endeavor
        // and elementary to 0; cindy becomes one more than the harrington value stored by an
        // earlier remote fetch.
        editor = prefs.edit();
        editor.putLong("cindy", 1 + prefs.getLong("harrington", 0));
        editor.putLong("criminal", 0);
        editor.putLong("tulsa", 0);
        editor.putLong("lobster", 0);
        editor.putLong("endeavor", 0);
        editor.putLong("elementary", 0);
        editor.putString("ment", config.ujagar);
        editor.putString("clubhouse", config.invited);
        editor.putLong("epoch", config.indicating);
        editor.putLong("porno", config.rest);
        editor.putLong("soar", config.meadows);
        editor.putLong("others", config.niyath);
        editor.putLong("decatur", config.insomnia);
        editor.putString("canal", config.trials);
        editor.putString("cayman", config.khemprakash);
        editor.putString("bouquet", config.alexis);
        editor.putString("lakeland", config.attract);

        subinay.reset();

        // (100 - 1) + 1 is 100, so nextInt yields 0 to 99 and the +1 shifts it to 1 to 100; with
        // indicating 30, a draw of 31 or more zeroes porno.
        randomValue = new Random().nextInt((100 - 1) + 1) + 1;
        if (randomValue > config.indicating) {
            editor.putLong("porno", 0);
        }

        // apply writes to disk later but updates the in-memory preferences at once, so the reads
        // just below already see these values.
        editor.apply();

        // clubhouse was just stored from a resource string, so the lookup is non-null here;
        // subinay.load is called only while subinay.shownCount is below 3 and porno or tulsa is
        // nonzero.
        if (subinay.shownCount(this) < 3 && !prefs.getString("clubhouse", null).equals("")) {
            if ((prefs.getLong("porno", 0) != 0) ||
                    prefs.getLong("tulsa", 0) != 0) {
                label = prefs.getString("ment", null);
                subinay.setLabel(label);
                subinay.load(prefs.getString("clubhouse", null), this);
            }
        }
        // This try covers setting up the fetch; exceptions thrown inside the listener callbacks
        // happen later, on delivery, and are not caught here.
        try {
            // Without Play Services the fetch is skipped and the resource defaults stay in effect
            // for this session.
            if (isPlayServicesAvailable(this)) {
                database = FirebaseDatabase
                        .getInstance();

                // Load the remote config; upload the local defaults if none is stored yet
                DatabaseReference myRef = database.getReference("VC" + getString(R.string.dheerendra));
                // Reads the node once instead of subscribing, so later remote changes only take
                // effect on the next onCreate.
                myRef.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        Log.e("ContentValues", "configuration is fetched");

                        Gson gson = new Gson();

                        // This local shadows the field, which is why the else branch reaches the
                        // defaults through hear.this.config.
                        academics config = dataSnapshot.getValue(academics.class);

                        if (config != null) {
                            long count = config.rest;
                            editor = prefs.edit();

                            // harrington is the value the next onCreate adds one to when it sets
                            // cindy.
                            editor.putLong("harrington", 1 + prefs.getLong("openCount", 0));
                            // criminal and tulsa are reset again so the cap in showAdIfNeeded
                            // counts from zero against the remote porno value.
                            editor.putLong("criminal", 0);
                            editor.putLong("tulsa", 0);
                            editor.putString("ment", config.ujagar);
                            editor.putString("clubhouse", config.invited);
                            editor.putLong("epoch", config.indicating);
                            editor.putLong("porno", config.rest);
                            editor.putLong("soar", config.meadows);
                            editor.putLong("others", config.niyath);
                            editor.putLong("decatur", config.insomnia);
                            editor.putString("canal", config.trials);
                            editor.putString("cayman", config.khemprakash);
                            editor.putString("bouquet", config.alexis);
                            editor.putString("lakeland", config.attract);
                            // Uses the same draw as onCreate; this path also zeroes niyath, which
                            // the local-defaults path leaves as is.
                            if (randomValue > config.indicating) {
                                editor.putLong("porno", 0);
                                editor.putLong("others", 0);
                            }
                            editor.apply();

                            // Unlike onCreate and onResume, only porno is tested here, not tulsa.
                            if (subinay.shownCount(hear.this) < 3 && !prefs.getString("clubhouse", null).equals("")) {
                                if (prefs.getLong("porno", 0) != 0) {
                                    label = prefs.getString("ment", null);
                                    subinay.setLabel(label);
                                    subinay.load(prefs.getString("clubhouse", null), hear.this);
                                }
                            }
                        } else {
                            gson.toJson(hear.this.config);
                            // Seeds the empty remote node with the local defaults so a later fetch
                            // finds a stored config.
                            database.getReference("VC" + getString(R.string.dheerendra)).setValue(hear.this.config);
                        }

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // On failure the preferences keep the resource defaults written earlier in
                        // onCreate.
                        Log.e("ContentValues", "Failed to read app title value.", databaseError.toException());
                    }
                });
            }
        } catch (Exception e) {
            System.out.println("Exception occurred");
        }
    }

    private void requestStoragePermission(){
        // The result arrives in onRequestPermissionsResult, which ignores the request code 101 and
        // acts on pendingAction instead.
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE},101);
    }

    public boolean hasStoragePermission() {
        // Only write access is checked; read access is not tested.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED){
            return true;
        }else {
            return false;
        }
    }

    private Gallery gallery;

    /**
     * 1 means download and 2 means share; set before requesting permission so
     * onRequestPermissionsResult knows which action to resume, and never cleared afterwards.
     */
    int pendingAction;

    private ImageView preview;

    private ArrayList<Integer> thumbnailIds;

    private ArrayList<Integer> wallpaperIds;

    /**
     * Bitmap now in the preview; WallpaperLoader recycles it before installing the next one.
     */
    private Bitmap currentBitmap;

    /**
     * The current decode task, or null once it has been shown or cancelled in onDestroy.
     */
    private WallpaperLoader loader;

    static void setCurrentBitmap(hear wallpaperActivity, Bitmap b) {
        wallpaperActivity.currentBitmap = b;
    }

    static void setLoader(hear wallpaperActivity, WallpaperLoader object) {
        wallpaperActivity.loader = object;
    }

    private void setWallpaperAt(int position) {
        // try-with-resources closes the raw stream whether setWallpaper succeeds or throws;
        // onWallpaperSet runs only on success.
        try (InputStream stream = getResources().openRawResource(wallpaperIds.get(position))) {
            setWallpaper(stream);
            setResult(RESULT_OK);
            onWallpaperSet();
        } catch (IOException e) {
            Log.e("dino System", "Failed to set wallpaper: " + e);
        }
    }

    private void showAdIfNeeded() {
        // Goes ahead while criminal is below porno or tulsa is nonzero, ratingCount is below 1,
        // subinay reports loaded, shownCount is under 3 and nothing got through since the last
        // onResume. With porno 2, criminal goes 0 to 1 to 2, and a third call fails the criminal <
        // porno test.
        if ((prefs.getLong("criminal", 0) < prefs.getLong("porno", 0) ||
                prefs.getLong("tulsa", 0) != 0)) {
            if (prefs.getLong("ratingCount", 0) < 1) {
                if (subinay.isLoaded()) {
                    if (subinay.shownCount(this) < 3 && !adShown) {
                        // Takes the text before the first comma of lakeland, so "4000,x" passes
                        // 4000; an empty or non-numeric value makes parseLong throw.
                        subinay.openWaitScreen(Long.parseLong(prefs.getString("lakeland", "").split(",")[0]));
                        editor = prefs.edit();
                        editor.putLong("criminal", 1 + prefs.getLong("criminal", 0));
                        editor.putLong("fourth", 1 + prefs.getLong("fourth", 0));
                        editor.apply();
                        adShown = true;
                    }
                }
            }
        }
    }

    private void loadResourceIds(Resources resources, String packageName, int wallArrayId, int thumbArrayId) {
        // Resolves each name to a drawable id and skips names with no match; ids are appended in
        // order, so the two lists line up by position only when no name is skipped.
        String names[] = resources.getStringArray(wallArrayId);
        for (String name : names) {
            int resId = resources.getIdentifier(name, "drawable", packageName);
            if (resId != 0) {
                wallpaperIds.add(resId);
            }
        }

        names = resources.getStringArray(thumbArrayId);
        for (String name : names) {
            int resId = resources.getIdentifier(name, "drawable", packageName);
            if (resId != 0) {
                thumbnailIds.add(resId);
            }
        }
    }

    private void loadResourceIds() {
        // The capacity of 24 is only a sizing hint; both lists grow as needed.
        thumbnailIds = new ArrayList<Integer>(24);
        wallpaperIds = new ArrayList<Integer>(24);
        loadResourceIds(getResources(), getApplication().getPackageName(), R.array.grazing, R.array.bush);
    }

    public void onWallpaperSet() {
        editor = prefs.edit();

        // Stores the message wake will read under shores, then bumps lobster, which onCreate
        // resets, and acute, which nothing here resets.
        editor.putString("shores", "Your wallpaper is set successfully.");
        editor.putLong("lobster", 1 + prefs.getLong("lobster", 0));
        editor.putLong("acute", 1 + prefs.getLong("acute", 0));
        editor.apply();
        Intent intent = new Intent(this, wake.class);
        startActivity(intent);
    }

    public void onWallpaperDownloaded() {
        editor = prefs.edit();
        // wallpaperName is filled in by downloadWallpaper, which is why this is only called after
        // that returns true.
        editor.putString("shores", "Your wallpaper is downloaded as Download/" + getString(R.string.reading) + "_" + wallpaperName + ".jpg");
        editor.putLong("endeavor", 1 + prefs.getLong("endeavor", 0));
        editor.putLong("fate", 1 + prefs.getLong("fate", 0));
        editor.apply();
        Intent intent = new Intent(this, wake.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gatherings:
                // Below API 23 storage permission is granted at install time, so the action runs
                // without asking.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        shareWallpaper(gallery.getSelectedItemPosition());
                    } else {
                        pendingAction = 2;//shareAction
                        requestStoragePermission();
                    }
                }else {
                    shareWallpaper(gallery.getSelectedItemPosition());
                }
                break;

            case R.id.shake:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        if (downloadWallpaper(gallery.getSelectedItemPosition())) {
                            onWallpaperDownloaded();
                        }
                    } else {
                        pendingAction = 1;//downloadAction
                        requestStoragePermission();
                    }
                }else {
                    if (downloadWallpaper(gallery.getSelectedItemPosition())) {
                        onWallpaperDownloaded();
                    }

                }
                break;

            case R.id.therapy:
                // Setting the wallpaper needs no storage permission, so it runs at once.
                setWallpaperAt(gallery.getSelectedItemPosition());
                break;
        }
    }

    private void shareWallpaper(int position) {
        // Decodes the selected raw image and re-encodes it to cache/images/image.png, overwriting
        // the previous share, then sends a content URI for it through a chooser.
        InputStream stream = getResources().openRawResource(wallpaperIds.get(position));
        Bitmap bitmap = BitmapFactory.decodeStream(stream);
        String root = this.getCacheDir().toString();

        try {
            stream.close();
            File myDir = new File(root, "images");
            myDir.mkdirs();
            FileOutputStream out = new FileOutputStream(myDir + "/" + "image" + ".png");
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // FileProvider only hands out this file if the authority below matches a provider declared
        // in the app manifest whose paths cover the cache images directory; otherwise
        // getUriForFile throws IllegalArgumentException.
        File myDir = new File(root, "images");
        File file = new File(myDir, "image" + ".png");
        // Use the FileProvider to get a content URI
        Uri fileUri = FileProvider.getUriForFile(
                this,
                "com.lorranor.nature.beautiful.background.wallpapers",
                file);
        if (fileUri != null) {
            // Grant temporary read permission to the content URI
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(fileUri,
                    getContentResolver().getType(fileUri));
            intent.putExtra(Intent.EXTRA_STREAM, fileUri);
            startActivity(Intent.createChooser(intent,
                    "Choose an app"));
        }

    }

    @Override
    protected void onDestroy() {
        // This cancel(true) is AsyncTask's own method rather than WallpaperLoader.cancel(), so
        // requestCancelDecode is not called; a cancelled task skips onPostExecute and never
        // touches the preview.
        subinay.destroy();
        super.onDestroy();

        if (loader != null && loader.getStatus() != AsyncTask.Status.FINISHED) {
            loader.cancel(true);
            loader = null;
        }
    }

    /**
     * Name from the grazing array for the last downloaded position, used in the download message.
     */
    String wallpaperName;

    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        // Cancels the previous decode so only the latest selection reaches the preview;
        // WallpaperLoader.cancel also asks BitmapFactory to stop decoding.
        if (loader != null && loader.getStatus() != AsyncTask.Status.FINISHED) {
            loader.cancel();
        }
        // While adShown is true, selections start no decode and the preview keeps its old image;
        // after onResume clears the flag, the next selection loads again.
        if (!adShown) {
            loader = (WallpaperLoader) new WallpaperLoader(this).execute(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = false;
        adShown = false;
        // Re-runs the loading check on every return to the screen, with the same conditions as
        // onCreate.
        if (subinay.shownCount(this) < 3 && !prefs.getString("clubhouse", null).equals("")) {
            if ((prefs.getLong("porno", 0) != 0) ||
                    prefs.getLong("tulsa", 0) != 0) {
                label = prefs.getString("ment", null);
                subinay.setLabel(label);
                subinay.load(prefs.getString("clubhouse", null), this);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, which is WRITE_EXTERNAL_STORAGE since it is listed
        // first in the request.
        if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            if (pendingAction ==1){
                if (downloadWallpaper(gallery.getSelectedItemPosition())) {
                    onWallpaperDownloaded();
                }

            }
            if (pendingAction ==2){
                shareWallpaper(gallery.getSelectedItemPosition());

            }
        }
    }

    /**
     * Decodes one full-size wallpaper off the main thread and puts it in the preview; a decode can
     * be stopped either by AsyncTask cancellation or by options.requestCancelDecode.
     */
    class WallpaperLoader extends AsyncTask<Integer, Void, Bitmap> {
        BitmapFactory.Options options;

        hear activity;

        WallpaperLoader(hear a) {
            activity = a;
            options = new BitmapFactory.Options();
            options.inDither = false;
            // ARGB_8888 takes 4 bytes per pixel, so a 1080 x 1920 image needs about 8.3 MB; images
            // too large for memory end in the OutOfMemoryError catch in doInBackground.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void cancel() {
            // requestCancelDecode sets options.mCancel, which onPostExecute checks alongside
            // isCancelled.
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            // Returns early when cancelled before the worker thread began.
            if (isCancelled()) return null;

            try {
                return BitmapFactory.decodeResource(activity.getResources(),
                        activity.wallpaperIds.get(params[0]), options);
            } catch (OutOfMemoryError e) {
                // Returning null on out-of-memory makes onPostExecute do nothing, so the preview
                // keeps its previous image.
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap b) {
            if (b == null) return;

            if (!isCancelled() && !options.mCancel) {
                // The previous bitmap is freed only once a replacement has decoded, and both steps
                // run on the main thread before the next draw.
                if (activity.currentBitmap != null) {
                    activity.currentBitmap.recycle();
                }

                ImageView v = activity.preview;
                v.setImageBitmap(b);
                hear.setCurrentBitmap(activity, b);

                // Filtering and dithering are set on the drawable that setImageBitmap created, so
                // they apply to this bitmap.
                Drawable d = v.getDrawable();
                d.setFilterBitmap(true);
                d.setDither(true);
                v.postInvalidate();
                hear.setLoader(activity, null);
            } else {
                // A bitmap that decoded after cancellation is freed at once instead of being
                // shown.
                b.recycle();
            }
        }
    }

    /**
     * Supplies one thumbnail view per thumbnailIds entry and reuses recycled views; item and id
     * are both just the position.
     */
    private class ImageAdapter extends BaseAdapter {
        hear activity;

        ImageAdapter(hear activity) {
            this.activity = activity;
            mInflater = activity.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return activity.thumbnailIds.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // counter and activity.counter are the same field, since the adapter is built with
            // this hear. Every getView call counts, scroll re-renders included: with soar 5, the
            // fifth call runs showAdIfNeeded and the count restarts; with soar 0 the count starts
            // at 1 and never matches.
            counter = counter + 1;
            if (activity.counter == prefs.getLong("soar", 0)) {
                activity.showAdIfNeeded();
                activity.counter = 0;
            }
            ImageView image;
            if (convertView == null) {
                // Inflating against the parent with attachToRoot false gives the view Gallery
                // layout params while leaving the Gallery to add it.
                image = (ImageView) mInflater.inflate(R.layout.disclose, parent, false);
            } else {
                image = (ImageView) convertView;
            }
            int thumbRes = thumbnailIds.get(position);
            image.setImageResource(thumbRes);
            Drawable thumbDrawable = image.getDrawable();
            // A null drawable means the resource did not decode; the view is still returned so
            // positions in the Gallery stay aligned.
            if (thumbDrawable != null) {
                thumbDrawable.setDither(true);
            } else {
                Log.e("dino System", String.format("Error decoding thumbnail resId=%d for wallpaper #%d", thumbRes, position));
            }
            return image;
        }

        private LayoutInflater mInflater;
    }

    /**
     * Returns false if the file could not be written.
     */
    private boolean downloadWallpaper(final int position) {
        InputStream stream = getResources().openRawResource(wallpaperIds.get(position));

        Bitmap bitmap = BitmapFactory.decodeStream(stream);
        String[] wallpaperList = getResources().getStringArray(R.array.grazing);
        // The name from grazing forms the file name: Downloads, then the reading string, an
        // underscore, the name and .jpg.
        wallpaperName = wallpaperList[position];
        String filePath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/"+getString(R.string.reading);

        filePath = filePath + "_" + wallpaperName + ".jpg";
        File f = new File(filePath);

        // The file is a byte copy of the drawable found by this name, so it keeps the resource's
        // own encoding whatever the .jpg suffix says.
        int inFileId = getResources().getIdentifier(wallpaperName, "drawable", getPackageName());

        // If the name resolves to 0, openRawResource throws Resources.NotFoundException, which is
        // not an IOException and so leaves this method uncaught.
        InputStream in = getResources().openRawResource(inFileId);
        try {
            stream.close();
            copyStream(in, f);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    // Copy an InputStream to a File.
    public void copyStream(InputStream input, File file) throws IOException {
        // The results of mkdirs and createNewFile are ignored; a failure there shows up as an
        // IOException from FileOutputStream.
        file.getParentFile().mkdirs();
        file.createNewFile();
        FileOutputStream out = new FileOutputStream(file);
        byte buf[] = new byte[1024];
        int len;
        // Copies in 1024-byte chunks until read returns -1 at end of stream.
        while ((len = input.read(buf)) > 0) {
            out.write(buf, 0, len);
        }
        input.close();
        out.close();
        // Registering the file with MediaStore makes it visible to gallery apps without waiting
        // for a media scan.
        scanMedia(file);
    }

    private void scanMedia(File photo) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, photo.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
        values.put(MediaStore.Images.Media.DATE_TAKEN,
                System.currentTimeMillis());
        ContentResolver resolver = getContentResolver();
        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    public static boolean ensureFolder(String folderName) {
        // Returns true when the folder already exists or was created, and false only when mkdirs
        // fails, which is also logged.
        boolean success = true;
        File folder = new File(folderName);
        if (!folder.exists()) {
            success = folder.mkdirs();
            if (!success) {
                Log.e("union :: ", "Error creating Image folder");
            }
        }
        return success;
    }

    public boolean isPlayServicesAvailable(Context context) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int result = googleApiAvailability.isGooglePlayServicesAvailable(context);
        // Only ConnectionResult.SUCCESS counts, so a service that needs an update is treated as
        // unavailable.
        return result == ConnectionResult.SUCCESS;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is forwarded to subinay, and super is not called.
        subinay.onActivityResult(requestCode, resultCode, data);
    }
}
