/*
 * Exposes HistoryActivity to the Dagger 1 object graph, both as a provider of new instances and as
 * a members injector for existing ones. attach asks the Linker for one binding per injected field
 * plus the members binding of PlasmaActivity, and getDependencies reports those same bindings so
 * the graph can be checked and linked. attach must run before get or injectMembers, because each
 * binding field stays null until then. injectMembers assigns the seven fields from their bindings
 * and then hands the same object to the supertype binding, so PlasmaActivity's injected members
 * are filled too.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryLocalService;
import com.velnenor.androidapp.cameraaddon.infoeye.net.Internet;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpamResultCodeStrategy;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Clock;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.androidapp.cameraaddon.infoeye.util.NpamLauncher;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link HistoryActivity}'s members, usable both as a
 * {@code Provider} and as a {@code MembersInjector}.
 */
public final class HistoryActivity$$InjectAdapter
        extends Binding<HistoryActivity>
        implements Provider<HistoryActivity>, MembersInjector<HistoryActivity> {
    /**
     * One binding per injected field of HistoryActivity, resolved in attach and read on every
     * injectMembers call.
     */
    private Binding<HistoryLocalService> historyLocalService;
    private Binding<Clock> clock;
    private Binding<ElapsedTimer> elapsedTimer;
    private Binding<Internet> internet;
    private Binding<NpamResultCodeStrategy> resultCodeStrategy;
    private Binding<NpamHistoryStrategyFactory> strategyFactory;
    private Binding<NpamLauncher> npamLauncher;
    /**
     * Members binding of PlasmaActivity, used to inject the inherited fields after this class's
     * own.
     */
    private Binding<PlasmaActivity> supertype;

    public HistoryActivity$$InjectAdapter() {
        // The first key is the provider key (plain class name) and the second the
        // members-injection key ("members/" prefix); false marks the binding as not a singleton,
        // so each get builds a new activity.
        super("com.velnenor.androidapp.cameraaddon.infoeye.activity.HistoryActivity", "members/com.velnenor.androidapp.cameraaddon.infoeye.activity.HistoryActivity", false, HistoryActivity.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        // Each request is keyed by the dependency's fully qualified type name and names
        // HistoryActivity as the class that requires it.
        historyLocalService = (Binding<HistoryLocalService>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryLocalService", HistoryActivity.class, getClass().getClassLoader());
        clock = (Binding<Clock>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.Clock", HistoryActivity.class, getClass().getClassLoader());
        elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", HistoryActivity.class, getClass().getClassLoader());
        internet = (Binding<Internet>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.net.Internet", HistoryActivity.class, getClass().getClassLoader());
        resultCodeStrategy = (Binding<NpamResultCodeStrategy>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpamResultCodeStrategy", HistoryActivity.class, getClass().getClassLoader());
        strategyFactory = (Binding<NpamHistoryStrategyFactory>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.activity.NpamHistoryStrategyFactory", HistoryActivity.class, getClass().getClassLoader());
        npamLauncher = (Binding<NpamLauncher>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.NpamLauncher", HistoryActivity.class, getClass().getClassLoader());
        // The "members/" key asks for PlasmaActivity's field injector rather than a provider of
        // PlasmaActivity instances.
        supertype = (Binding<PlasmaActivity>) linker.requestBinding("members/com.velnenor.androidapp.cameraaddon.infoeye.activity.PlasmaActivity", HistoryActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Every dependency goes into the members-injection set and none into the get set, because
        // the no-argument constructor takes no injected arguments.
        injectMembersBindings.add(historyLocalService);
        injectMembersBindings.add(clock);
        injectMembersBindings.add(elapsedTimer);
        injectMembersBindings.add(internet);
        injectMembersBindings.add(resultCodeStrategy);
        injectMembersBindings.add(strategyFactory);
        injectMembersBindings.add(npamLauncher);
        injectMembersBindings.add(supertype);
    }

    @Override
    public HistoryActivity get() {
        // Builds with the default constructor and injects afterwards, so fields are null inside
        // the constructor.
        HistoryActivity result = new HistoryActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(HistoryActivity object) {
        object.historyLocalService = historyLocalService.get();
        object.clock = clock.get();
        object.elapsedTimer = elapsedTimer.get();
        object.internet = internet.get();
        object.resultCodeStrategy = resultCodeStrategy.get();
        object.strategyFactory = strategyFactory.get();
        object.npamLauncher = npamLauncher.get();
        // Runs last, after this class's own fields are set, so the inherited members are filled on
        // the same object.
        supertype.injectMembers(object);
    }

}
