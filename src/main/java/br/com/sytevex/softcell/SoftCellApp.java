package br.com.sytevex.softcell;

import java.awt.Window;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The main class of the application.
 */
public class SoftCellApp extends SingleFrameApplication {
    
    public static final String versao = "3.12";
    public static final String build = "20171109";

    /**
     * At startup create and show the main frame of the application.
     */
    @Override protected void startup() {
        // The main frame is the view built here, so window setup happens in SoftCellView.
        show(new SoftCellView(this));
    }

    /**
     * Applies no additional configuration to the window.
     */
    @Override protected void configureWindow(Window root) {
    }

    /**
     * A convenient static getter for the application instance.
     * @return the instance of SoftCellApp
     */
    public static SoftCellApp getApplication() {
        // Returns the instance the framework created in launch, so it is only usable after main
        // has run.
        return Application.getInstance(SoftCellApp.class);
    }

    /**
     * Main method launching the application.
     */
    public static void main(String[] args) {
        // Hands control to the framework, which calls startup.
        launch(SoftCellApp.class, args);
    }
    
}
