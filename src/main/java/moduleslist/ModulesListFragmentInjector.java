/*
 * Lets the generated component inject the modules list fragment's dependencies through one method.
 */
package moduleslist;

import com.brilaro.student.screens.material.ModulesListFragment;

/**
 * Implemented by the component that BaseFragment.generatedComponent() returns for the modules list.
 */
public interface ModulesListFragmentInjector {
    void injectModulesListFragment(ModulesListFragment fragment);
}
