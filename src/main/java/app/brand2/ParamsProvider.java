/*
 * Declares getParams, which returns a raw, untyped Map of parameters.
 */
package app.brand2;

import java.util.Map;

public interface ParamsProvider {

  Map getParams();
}
