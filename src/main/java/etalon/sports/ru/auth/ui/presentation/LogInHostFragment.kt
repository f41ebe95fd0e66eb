package etalon.sports.ru.auth.ui.presentation

import android.os.Bundle
import android.view.View
import app.base.BaseFragment
import etalon.sports.ru.R
import org.koin.core.module.Module
import push.ScreenEvent
import vd.LogInNavigator

/**
 * The "login" screen: hosts MultiLogInFragment as the parent LogInNavigator that it goes on to after a
 * sign-in, which goes back to the screen that sent the user here.
 */
class LogInHostFragment : BaseFragment(), LogInNavigator {

    override fun getLayoutRes() = R.layout.activity_main

    override fun getMenuItems() = emptyList<Module>()

    override fun getAnalyticsParams(): Map<String, Any> = ScreenEvent.LOG_IN.toMap()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) childFragmentManager.beginTransaction()
            .replace(R.id.container, MultiLogInFragment.newInstance(requireArguments().getBoolean("isFastLogin"))).commit()
    }

    override fun onLogInCompleted() {
        activity?.finish()
    }
}
