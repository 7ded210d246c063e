/*
 * Declares the single injection call that fills the application object's fields.
 */
package app.injection;

import com.brilaro.student.StudentApp;

public interface AppInjectorBase {

    void injectStudentApp(StudentApp studentApp);
}
