package app.data.source2;

import Zp.c_2;

import Cr.f_2;

import draw.options.DrawOptionsEntity;

/**
 * Every method except observe takes a $completion argument and returns Object.
 */
public interface ResultSource {
  Object refresh(c_2 $completion);

  Object fetchWithCache(DrawOptionsEntity drawOptions, c_2 $completion);

  f_2 observe();

  Object fetch(c_2 $completion);
}
