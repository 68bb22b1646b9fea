/*
 * Plain settings holder with public String and long fields plus matching getters and setters. hear
 * fills one from string resources as defaults, copies each field into shared preferences under its
 * own key, and maps a Firebase snapshot back into another via getValue(academics.class), which
 * relies on the implicit no-argument constructor.
 */
package com.lorranor.nature.beautiful.background.wallpapers;

// Field names are the keys of the remote config stored in Firebase.
public class academics {
    /**
     * Comma-separated; hear parses the part before the first comma into a long for
     * subinay.openWaitScreen.
     */
    public String attract;

    public long meadows;

    /**
     * Copied to key porno; a nonzero value enables subinay.load and caps the calls that pass
     * showAdIfNeeded.
     */
    public long rest;

    /**
     * Threshold checked against hear's random draw of 1 to 100; a higher draw zeroes the stored
     * rest.
     */
    public long indicating;

    public long niyath;

    public long insomnia;

    public String ujagar;

    /**
     * Copied to key clubhouse; when empty, subinay.load is never called.
     */
    public String invited;

    public String trials;

    public String khemprakash;

    public String alexis;

    public String getUjagar() {
        return ujagar;
    }

    public long getInsomnia() {
        return insomnia;
    }

    public void setInsomnia(long insomnia) {
        this.insomnia = insomnia;
    }


    public long getNiyath() {
        return niyath;
    }

    public void setNiyath(long niyath) {
        this.niyath = niyath;
    }


    public void setUjagar(String ujagar) {
        this.ujagar = ujagar;
    }

    public String getInvited() {
        return invited;
    }

    public void setInvited(String invited) {
        this.invited = invited;
    }

    public long getIndicating() {
        return indicating;
    }

    public void setIndicating(long indicating) {
        this.indicating = indicating;
    }

    public long getRest() {
        return rest;
    }

    public void setRest(long rest) {
        this.rest = rest;
    }

    public long getMeadows() {
        return meadows;
    }

    public void setMeadows(long meadows) {
        this.meadows = meadows;
    }

    public String getTrials() {
        return trials;
    }

    public void setTrials(String trials) {
        this.trials = trials;
    }

    public String getKhemprakash() {
        return khemprakash;
    }

    public void setKhemprakash(String khemprakash) {
        this.khemprakash = khemprakash;
    }

    public String getAlexis() {
        return alexis;
    }

    public void setAlexis(String alexis) {
        this.alexis = alexis;
    }

    public String getAttract() {
        return attract;
    }

    public void setAttract(String attract) {
        this.attract = attract;
    }
}
