/*
 * Builds an uppercased display name from the build manufacturer and model.
 */
package device

import android.os.Build

class DeviceName
{
	/**
	 * Returns the consumer friendly device name
	 */
	fun getDeviceName(): String
	{
		val manufacturer = Build.MANUFACTURER.uppercase()
		val model = Build.MODEL.uppercase()
		// Skips the manufacturer prefix when the model already starts with it, so "ACME" plus
		// "ACME X1" gives "ACME X1".
		if (model.startsWith(manufacturer))
		{
			return model
		}
		else
		{
			return "$manufacturer $model"
		}
	}
}
