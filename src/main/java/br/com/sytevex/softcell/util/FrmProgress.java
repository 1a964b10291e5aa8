/*
 * Modal progress dialog that an Observable task drives through update. An Integer becomes a
 * percentage of valor_total, a String replaces the label text, and Boolean true hides the dialog.
 * Because the dialog is modal, setVisible(true) blocks its caller until the dialog is hidden, so
 * the updates have to come from another thread. The Cancel button, setCancelarExecucao and Boolean
 * true each clear flagAbriu, after which getCancelou returns true.
 */
package br.com.sytevex.softcell.util;

import br.com.sytevex.softcell.SoftCellView;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.LayoutStyle;

public class FrmProgress extends javax.swing.JDialog implements Observer {

    private Thread thread = null;
    /**
     * True from construction until one of the three closing paths clears it. Closing the window
     * with its title-bar button hides it without changing this flag.
     */
    private boolean flagAbriu = false;
    /**
     * Denominator for setValorAtual. The default of 100 lets plain percentages pass straight
     * through: 37 gives 3700 / 100 = 37.
     */
    private long valor_total = 100;
    private clsUtil util;
    private JDialog jdTela = null;

    /**
     * Only this constructor stores a parent in jdTela; the SoftCellView constructor leaves
     * getJdTela returning null.
     */
    public FrmProgress(JDialog tela) {
        super(tela, "Progresso da tarefa", true);
        initComponents();
        util = new clsUtil();
       
        util.CentralizarDialog(this);
        setJdTela(tela);
        
        flagAbriu = true;
    }

    public FrmProgress(SoftCellView cellview) {
        super(cellview.getFrame(), "Progresso da tarefa", true);
        initComponents();
        util = new clsUtil();
        util.CentralizarDialog(this);
        flagAbriu = true;
        
    }

    public JDialog getJdTela() {
        return jdTela;
    }

    public void setJdTela(JDialog jdTela) {
        this.jdTela = jdTela;
    }

    /**
     * Arguments of any other type, and Boolean false, are ignored.
     */
    public void update(Observable o, Object arg) {
        if (arg instanceof Integer) {
            setValorAtual(((Integer) arg).intValue());
        } else if (arg instanceof Boolean) {
            if (((Boolean) arg).booleanValue()) {
                flagAbriu = false;
                this.setVisible(false);
            }
        } else if (arg instanceof String) {
            setTitulo((String) arg);
        }
    }

    private void delay(int tempo) {
        try {
            Thread.sleep(tempo);
        } catch (Exception e) {
        }
    }

    public void setTitulo(String titulo) {
        this.lblTitulo.setText(titulo);
    }

    public void setPorcentagem(long valor) {
        // Values outside 0–100 are dropped rather than clamped, so the bar keeps its last value.
        if (valor < 0 || valor > 100) {
            return;
        }

        progressBar.setValue((int) valor);

    }

    public void setIndeterminate(boolean valor) {
        progressBar.setIndeterminate(valor);
    }

    public void setValorTotal(long valor_total1) {
        valor_total = valor_total1;
    }

    public void ZerarProgresso() {
        setPorcentagem(0);
    }

    public void setValorAtual(long valor_atual) {
        // Multiplying before dividing keeps integer precision: with valor_total 250 and
        // valor_atual 50, 5000 / 250 gives 20. When valor_total is zero or negative no division
        // happens. Then only valor_atual 0 or 1 stays in range (0 or 100), and setPorcentagem
        // drops the rest.
        long porcentagem = valor_atual * 100;
        if (valor_total > 0) {
            porcentagem /= valor_total;
        }
        setPorcentagem(porcentagem);
    }

    public void setTituloJanela(String titulo) {
        setTitle(titulo);
    }

    /**
     * Same effect as pressing Cancelar, for code that ends the task itself.
     */
    public void setCancelarExecucao() {
        flagAbriu = false;
        this.setVisible(false);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        lblTitulo = new javax.swing.JLabel();
        progressBar = new javax.swing.JProgressBar();
        btCancelar = new javax.swing.JButton();

        setResizable(false);
        lblTitulo.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lblTitulo.setText("Aguarde.");

        btCancelar.setText("Cancelar");
        btCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btCancelarActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(progressBar, GroupLayout.DEFAULT_SIZE, 380, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(148, 148, 148)
                        .addComponent(btCancelar)))
                .addContainerGap())
            .addComponent(lblTitulo, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(lblTitulo, GroupLayout.DEFAULT_SIZE, 47, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btCancelar)
                .addContainerGap())
        );
        pack();
    }

    /**
     * True once Cancelar, setCancelarExecucao or update with Boolean true has run; false while
     * none has.
     */
    public boolean getCancelou() {
        return !flagAbriu;
    }

    private void btCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        flagAbriu = false;
        this.setVisible(false);

    }

    private javax.swing.JButton btCancelar;
    private javax.swing.JLabel lblTitulo;
    private javax.swing.JProgressBar progressBar;
}
