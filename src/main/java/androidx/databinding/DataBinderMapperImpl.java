package androidx.databinding;

/**
 * The app's merged mapper, which the data binding compiler writes into each app: DataBindingUtil
 * loads it under this name. It names the package of the app module's mapper and of every feature
 * module's mapper; MergedDataBinderMapper loads each package's DataBinderMapperImpl that the build
 * holds when a layout is first looked up, with the mappers that one lists.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("cz.garrimex.loterie");
        addMapper("cz.garrimex.loterie.branches");
        addMapper("cz.garrimex.loterie.chat");
        addMapper("cz.garrimex.loterie.core");
        addMapper("cz.garrimex.loterie.cylalix");
        addMapper("cz.garrimex.loterie.drawinfo");
        addMapper("cz.garrimex.loterie.generators");
        addMapper("cz.garrimex.loterie.homepage");
        addMapper("cz.garrimex.loterie.howtoplay");
        addMapper("cz.garrimex.loterie.info");
        addMapper("cz.garrimex.loterie.loyalty");
        addMapper("cz.garrimex.loterie.maintenance");
        addMapper("cz.garrimex.loterie.manualcontrol");
        addMapper("cz.garrimex.loterie.melbeto");
        addMapper("cz.garrimex.loterie.mytickets");
        addMapper("cz.garrimex.loterie.obvenor");
        addMapper("cz.garrimex.loterie.pdf");
        addMapper("cz.garrimex.loterie.questionnaire");
        addMapper("cz.garrimex.loterie.ralverex");
        addMapper("cz.garrimex.loterie.rating");
        addMapper("cz.garrimex.loterie.rychlekacky");
        addMapper("cz.garrimex.loterie.scan");
        addMapper("cz.garrimex.loterie.selbelor");
        addMapper("cz.garrimex.loterie.settings");
        addMapper("cz.garrimex.loterie.solbevio");
        addMapper("cz.garrimex.loterie.subscriptions");
        addMapper("cz.garrimex.loterie.terminalbet");
        addMapper("cz.garrimex.loterie.ticketui");
        addMapper("cz.garrimex.loterie.tutorial");
        addMapper("cz.garrimex.loterie.user");
        addMapper("cz.garrimex.loterie.weltator");
        addMapper("cz.garrimex.loterie.wincheck");
    }
}
