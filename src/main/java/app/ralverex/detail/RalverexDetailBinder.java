/*
 * Assigns a configuration and a tracker directly into the matching fields of a
 * RalverexDetailFragment. Each method writes one field, so the two can run in either order, and
 * neither checks for null.
 */
package app.ralverex.detail;

import app.ralverex.RalverexConfiguration;

import app.tracking4.DefaultTracker;

import cz.garrimex.loterie.ralverex.detail.RalverexDetailFragment;

/**
 * Sets the dependencies of an RalverexDetailFragment.
 */
public abstract class RalverexDetailBinder {

   public static void bindRalverexConfiguration(RalverexDetailFragment fragment, RalverexConfiguration ralverexConfiguration) {
      fragment.ralverexConfiguration = ralverexConfiguration;
   }

   public static void bindTracker(RalverexDetailFragment fragment, DefaultTracker tracker) {
      fragment.tracker = tracker;
   }
}
