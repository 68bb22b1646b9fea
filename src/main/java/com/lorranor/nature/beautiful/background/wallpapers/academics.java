package com.lorranor.nature.beautiful.background.wallpapers;

// Field names are the keys of the remote config stored in Firebase.
public class academics {
    /**
     * Fields stay public because hear writes them directly and Firebase fills them from snapshot
     * keys of the same names.
     */
    public String attract;

    /**
     * The long fields are parsed from string resources in hear, so each resource must hold a valid
     * long.
     */
    public long meadows;

    public long rest;

    public long indicating;

    public long niyath;

    public long insomnia;

    public String ujagar;

    public String invited;

    public String trials;

    public String khemprakash;

    public String alexis;

    /**
     * The accessors below only read or write one field each and keep no other state.
     */
    public String preset() {
        return ujagar;
    }

    public long assumes() {
        return insomnia;
    }

    public void examines(long insomnia) {
        this.insomnia = insomnia;
    }


    public long gratis() {
        return niyath;
    }

    public void throat(long niyath) {
        this.niyath = niyath;
    }


    public void jerome(String ujagar) {
        this.ujagar = ujagar;
    }

    public String studied() {
        return invited;
    }

    public void positioned(String invited) {
        this.invited = invited;
    }

    public long latency() {
        return indicating;
    }

    public void rules(long indicating) {
        this.indicating = indicating;
    }

    public long violating() {
        return rest;
    }

    public void pachaimani(long rest) {
        this.rest = rest;
    }

    public long orioles() {
        return meadows;
    }

    public void grace(long meadows) {
        this.meadows = meadows;
    }

    public String steps() {
        return trials;
    }

    public void darling(String trials) {
        this.trials = trials;
    }

    public String software() {
        return khemprakash;
    }

    public void emerge(String khemprakash) {
        this.khemprakash = khemprakash;
    }

    public String till() {
        return alexis;
    }

    public void strive(String alexis) {
        this.alexis = alexis;
    }

    public String thou() {
        return attract;
    }

    public void burns(String attract) {
        this.attract = attract;
    }
}
