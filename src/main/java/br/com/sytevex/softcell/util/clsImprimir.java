/*
 * Prints one AWT component as a single page through the java.awt.print API. Imprimir sizes the
 * paper from the static pnPapel panel, which must be set before the call. It then gives the job
 * this object as its Printable, and the job calls print to paint the component.
 * ConfigurarImpressora instead installs a Pageable and opens the print dialog. pnPapel and
 * iTotalPag are static, so every instance shares them.
 */
package br.com.sytevex.softcell.util;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.RepaintManager;

public class clsImprimir implements Printable {
    private Component componentToBePrinted;      

    private PrinterJob printJob ;
    private Paper papel ;
    private PageFormat pageFormat ;
    public static JPanel pnPapel;
    /**
     * The page count reported by the Pageable from ConfigurarImpressora; print itself answers only
     * page 0.
     */
    public static int iTotalPag = 1;
    private Pageable documento;

    public clsImprimir(Component componentToBePrinted) {
        this.componentToBePrinted = componentToBePrinted; 
        printJob = PrinterJob.getPrinterJob(); 
        papel = new Paper();
        pageFormat = new PageFormat();
    }

    public static void ImprimirComponente(Component c) {
        clsImprimir m = new clsImprimir(c); 
        m.Imprimir();
    }

    public int getPagIni(){
        return 0;
    }

    public void ConfigurarImpressora(){
        // Every page index gets the same pageFormat field.
        documento = new Pageable() {

            @Override
            public int getNumberOfPages() {
                return iTotalPag;
            }

            @Override
            public PageFormat getPageFormat(int pageIndex) throws IndexOutOfBoundsException {
                return pageFormat;
            }

            @Override
            public Printable getPrintable(int pageIndex) throws IndexOutOfBoundsException {
                return null;
            }
        };

        printJob.setPrintable(this);

        printJob.defaultPage().setPaper(papel);
        printJob.setPageable(documento);
        // Returns after the dialog without printing anything.
        printJob.printDialog();



    }

    public void Imprimir() {
        printJob.setJobName("Sytevex Next - Software SoftCell - ITCell");
        // The panel size is used directly as Paper units (1/72 inch). A 500×700 panel gives a
        // 500×700 imageable area at the origin on 600×700 paper, with the extra 100 added only to
        // the width.
        papel.setImageableArea(0, 0, pnPapel.getSize().getWidth(), pnPapel.getSize().getHeight());
        papel.setSize(pnPapel.getSize().getWidth()+100, pnPapel.getSize().getHeight());
        printJob.defaultPage().setPaper(papel);
        pageFormat.setOrientation (PageFormat.PORTRAIT);
        pageFormat.setPaper(papel);
        
        
        // Passing pageFormat makes the job hand this paper to print as its pageFormat argument
        // instead of the printer default.
        printJob.setPrintable(this, pageFormat);
        
        try {            
            // Prints without a dialog, on the job's current printer. A failure is shown in a
            // dialog.
            printJob.print();
        } catch (PrinterException pe) {
            JOptionPane.showMessageDialog(null, "Erro de impressão: " + pe.getMessage());
        }
        
        
    }

   
    public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
        if (pageIndex > 0) { //We have only one page, and 'page' is zero-based
         return Printable.NO_SUCH_PAGE;
      }
         //User (0,0) is typically outside the imageable area, so we must translate
         //by the X and Y values in the PageFormat to avoid clipping.
      Graphics2D g2d = (Graphics2D)g;
      g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
      g2d.translate(0, 0);
      // Double buffering is off while painting so Swing draws straight onto the printer graphics.
      // It is then switched on for the whole RepaintManager, whatever its earlier setting was.
      disableDoubleBuffering(componentToBePrinted);
      componentToBePrinted.paint(g2d);
      enableDoubleBuffering(componentToBePrinted);
      return Printable.PAGE_EXISTS;
   }

    public static void disableDoubleBuffering(Component c) {
      RepaintManager currentManager = RepaintManager.currentManager(c);
      currentManager.setDoubleBufferingEnabled(false);
   }

    public static void enableDoubleBuffering(Component c) {
      RepaintManager currentManager = RepaintManager.currentManager(c);
      currentManager.setDoubleBufferingEnabled(true);
   }
    
}
