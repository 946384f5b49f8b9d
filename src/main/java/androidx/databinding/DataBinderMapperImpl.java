package androidx.databinding;

/**
 * The app's merged mapper, which the data binding compiler writes into each app: DataBindingUtil
 * loads it under this name. It names the app module's mapper and every feature module's mapper;
 * MergedDataBinderMapper loads each named mapper that the build holds when a layout is first
 * looked up, with the mappers that one lists.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("cz.garrimex.loterie.DataBinderMapperImpl");
        addMapper("cz.garrimex.loterie.branches.DataBinderMapperImpl");
        addMapper("cz.garrimex.loterie.chat.DataBinderMapperImpl");
        addMapper("cz.garrimex.loterie.core.DataBinderMapperImpl");
        addMapper("cz.garrimex.loterie.cylalix.DataBinderMapperImpl");
        addMapper("cz.garrimex.loterie.drawinfo.DataBinderMapperImpl");
        addMapper("cz.garrimex.loterie.generators.DataBinderMapperImpl");
        addMapper("cz.garrimex.loterie.homepage.DataBinderMapperImpl");
        addMapper("cz.garrimex.loterie.howtoplay.DataBinderMapperImpl");
        addMapper("cz.garrimex.loterie.info.DataBinderMapperImpl");
        addMapper("cz.garrimex.loterie.maintenance.DataBinderMapperImpl");
        addMapper("cz.garrimex.loterie.melbeto.DataBinderMapperImpl");
        addMapper("cz.garrimex.loterie.mytickets.DataBinderMapperImpl");
        addMapper("cz.garrimex.loterie.obvenor.DataBinderMapperImpl");
        addMapper("cz.garrimex.loterie.pdf.DataBinderMapperImpl");
        addMapper("cz.garrimex.loterie.questionnaire.DataBinderMapperImpl");
        addMapper("cz.garrimex.loterie.ralverex.DataBinderMapperImpl");
        addMapper("cz.garrimex.loterie.rating.DataBinderMapperImpl");
        addMapper("cz.garrimex.loterie.rychlekacky.DataBinderMapperImpl");
        addMapper("cz.garrimex.loterie.selbelor.DataBinderMapperImpl");
        addMapper("cz.garrimex.loterie.settings.DataBinderMapperImpl");
        addMapper("cz.garrimex.loterie.solbevio.DataBinderMapperImpl");
        addMapper("cz.garrimex.loterie.subscriptions.DataBinderMapperImpl");
        addMapper("cz.garrimex.loterie.terminalbet.DataBinderMapperImpl");
        addMapper("cz.garrimex.loterie.ticketui.DataBinderMapperImpl");
        addMapper("cz.garrimex.loterie.tutorial.DataBinderMapperImpl");
        addMapper("cz.garrimex.loterie.user.DataBinderMapperImpl");
        addMapper("cz.garrimex.loterie.weltator.DataBinderMapperImpl");
        addMapper("cz.garrimex.loterie.wincheck.DataBinderMapperImpl");
    }
}
