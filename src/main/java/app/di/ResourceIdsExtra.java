/*
 * Holds two literal ids plus two layout ids; cyveDexLayout reads fragment_hard_info.
 */
package app.di;

public abstract class ResourceIdsExtra {

    public static int ID_A = 2131558526;

    public static int ID_B = 2131558563;

    public static int cyveDexLayout = cz.garrimex.loterie.R.layout.fragment_hard_info;

    public static int softInfoLayout = cz.garrimex.loterie.R.layout.fragment_soft_info;
}
