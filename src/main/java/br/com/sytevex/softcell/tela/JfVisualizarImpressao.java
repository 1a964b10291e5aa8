/*
 * Builds a paginated print preview of agenda entries inside a modal dialog and hands the pages to
 * a printer helper. The constructor stores the rows and titles, then CarregarRelatorio creates a
 * white page panel, CentralizaPagina sizes and centres it and has MontaCabecRelatorio draw the
 * header, and MontaRelatorio adds one AdicionaLinha row per entry. Every 50 rows it closes the
 * page with a footer and starts a new one. Pages are absolutely positioned panels kept in
 * lstPapeis; only the one in pnPapelAux is visible, and the navigation buttons and scroll bar swap
 * or shift it. When the window opens a second instance is built at a smaller paper size in print
 * mode, and Imprimir prints that copy's pages one by one.
 */
package br.com.sytevex.softcell.tela;

import br.com.sytevex.softcell.SoftCellView;
import br.com.sytevex.softcell.classes.ClasseAgenda;
import br.com.sytevex.softcell.util.clsImprimir;
import br.com.sytevex.softcell.util.clsUtil;

import java.awt.Dimension;

@SuppressWarnings("serial")
public class JfVisualizarImpressao extends javax.swing.JDialog {
	/**
	 * Printer helper; its pnPapel is pointed at each page as it is printed and its iTotalPag is
	 * set from the page count.
	 */
	private clsImprimir impressora;
	private clsUtil util;
	private String dataHora;
	private String strTitulo;
	private String strSubTitulo;
	/**
	 * Kept whole so formWindowOpened can build the print copy with the same data; index 0 is the
	 * report title and index 1 the subtitle.
	 */
	private String[] arrDados;
	/**
	 * Screen size, used to size the dialog and to centre pages beside the scroll bar.
	 */
	private Dimension tela = java.awt.Toolkit.getDefaultToolkit()
			.getScreenSize();
	/**
	 * Last header separator of the page being built; its width and height are reused for each
	 * footer line, so MontaCabecRelatorio must have rebuilt it before a footer is drawn.
	 */
	private javax.swing.JSeparator sep3 = new javax.swing.JSeparator();
	/**
	 * Raw list whose elements MontaRelatorio casts to ClasseAgenda; any other element type throws
	 * ClassCastException.
	 */
	private java.util.ArrayList lstDados;
	private SoftCellView softview = null;
	/**
	 * Left, top, right and bottom margins in pixels, recomputed from the page width by
	 * InicializaVariareis.
	 */
	private double bordaE;
	private double bordaS;
	private double bordaD;
	private double bordaI;
	/**
	 * Half the usable width: header labels are this wide and separators twice as wide.
	 */
	private double dbMeioPg;
	private int iFonteSize = 13;
	/**
	 * Y of the next row on the page being built; MontaCabecRelatorio sets it below the header and
	 * AdicionaLinha advances it.
	 */
	private int YproxLinha = 0;
	/**
	 * Extra vertical gap after each header item and row; 10 on screen, 0 in print mode.
	 */
	private int espLinha = 0;
	private int totalPaginas = 1;
	/**
	 * Print-sized copy built in formWindowOpened; null until then, so Imprimir needs the window to
	 * have been opened.
	 */
	private JfVisualizarImpressao fVImpressao;
	/**
	 * Page panel currently shown; navigation hides it before pointing it at another page.
	 */
	private javax.swing.JPanel pnPapelAux;
	/**
	 * Finished pages in order, index 0 being page 1.
	 */
	private java.util.Vector lstPapeis;

	/**
	 * Page size in pixels, read by CarregarRelatorio, so it must be set before that call; the
	 * print copy uses 595 by 822.
	 */
	public int iWPapel = 1024;
	public int iHPapel = 1701;
	/**
	 * Print mode: smaller font, no line spacing, zero margins and fixed pixel nudges in the layout
	 * methods.
	 */
	public boolean bImpressao = false;

	/**
	 * dados needs at least two entries or ArrayIndexOutOfBoundsException is thrown; rel supplies
	 * the frame used for placement and the window title.
	 */
	public JfVisualizarImpressao(SoftCellView rel, java.util.ArrayList lstDados,
			String[] dados) {
		setModal(true);
		setLocationRelativeTo(rel.getFrame());
		// Replaces the relative placement just made, so the dialog starts at the screen origin.
		setLocation(0, 0);
		softview = rel;
		// Must run before btConfigurar, pnPapel, pnImpressao or the scroll bar are used, since it
		// creates them.
		initComponents();

		this.lstDados = lstDados;
		this.arrDados = dados;
		this.strTitulo = dados[0];
		this.strSubTitulo = dados[1];
		this.util = new clsUtil();
		this.dataHora = this.util.getAgora();

		// oculta o botao de configurar
		this.btConfigurar.setVisible(false);

		// The dialog fills the whole screen.
		setSize(tela.width, tela.height);
		impressora = new clsImprimir(this);
		impressora.pnPapel = pnPapel;

		// Null layouts are needed because pages and labels are placed with setLocation and
		// setSize; a layout manager would reposition them.
		pnImpressao.setLayout(null);
		pnPapel.setLayout(null);

		// Created before CarregarRelatorio, which clears it first.
		lstPapeis = new java.util.Vector<javax.swing.JPanel>();
		CarregarRelatorio();

		setTitle(softview.getFrame().getTitle() + " - Visualizar Impressão");

	}

	/**
	 * Rebuilds every page from lstDados using the current iWPapel, iHPapel and bImpressao; callers
	 * change those fields and call this again, as formWindowOpened does on the print copy.
	 */
	public void CarregarRelatorio() {
		lstPapeis.removeAllElements();
		pnPapelAux = new javax.swing.JPanel();
		pnPapelAux.setBackground(new java.awt.Color(255, 255, 255));
		pnPapelAux.setBorder(javax.swing.BorderFactory
				.createBevelBorder(javax.swing.border.BevelBorder.RAISED));

		pnPapelAux.setLayout(null);
		pnPapelAux.setSize(iWPapel, iHPapel);

		// Order matters: CentralizaPagina also draws the header and sets YproxLinha, which the
		// first row placed by MontaRelatorio depends on.
		CentralizaPagina(pnPapelAux);
		MontaRelatorio(pnPapelAux);
	}

	/**
	 * Margins scale with page width in steps of width/210. For 1024 px: bordaE 9.75, bordaS 19.5,
	 * bordaD and bordaI about 14.63, dbMeioPg 512 - 24.38, about 487.6. In print mode bordaE,
	 * bordaS and bordaD become 0 and dbMeioPg is plain half width (297.5 for 595 px), while bordaI
	 * keeps its computed value.
	 */
	private void InicializaVariareis(javax.swing.JPanel pnNovo) {

		// Calculos para coordenadas da impressao
		bordaE = (pnNovo.getSize().getWidth() * 2) / 210;
		bordaS = bordaE * 2;
		bordaD = (pnNovo.getSize().getWidth() * 3) / 210;
		bordaI = bordaD;
		dbMeioPg = (pnNovo.getSize().getWidth() / 2)
				- (bordaD + (bordaE));

		iFonteSize = 13;
		espLinha = 10;

		if (bImpressao) {
			iFonteSize = 8;
			espLinha = 0;

			bordaE = 0;
			bordaS = 0;
			bordaD = 0;

			dbMeioPg = (pnNovo.getSize().getWidth() / 2);
		}

	}

	// Centraliza as pgs
	private void CentralizaPagina(javax.swing.JPanel pnNovo) {
		// Sizes a page, centres it horizontally in the area left of the scroll bar, fits the
		// scroll bar to the screen height, then draws the header; used for the first page and each
		// new one.
		double x = 0;
		double y = 0;
		double width = 0;
		double height = 0;

		// With iWPapel 0 the page is sized 0 by 0.
		if (iWPapel != 0) {
			width = iWPapel;
			height = iHPapel;
		}

		pnNovo.setSize((int) width, (int) height);

		// Usable area: screen width minus the scroll bar, and screen height minus the preview
		// panel's top plus 24.
		width = tela.width - scrollImpressao.getSize().width;
		height = tela.height - (pnImpressao.getLocation().getY() + 24);

		x = (width - pnNovo.getSize().getWidth()) / 2;
		// Pages start 10 px from the top; AtualizaScroll restores this gap when the scroll value
		// is 0.
		y = 10.0;
		pnNovo.setLocation((int) x, (int) y);

		x = (width);
		scrollImpressao.setLocation((int) (x - 10), 0);
		scrollImpressao.setSize((int) scrollImpressao.getSize().getWidth(),
				(int) (height - 10));

		// Scroll range is the page height hidden below the bar plus espLinha: a 1701 px page with
		// a 700 px bar and espLinha 10 gives maximum 1011 and unit step 202. espLinha still holds
		// its previous value here (0 on the very first call), as InicializaVariareis runs only
		// later.
		x = pnNovo.getSize().height - scrollImpressao.getSize().height + espLinha;

		if (x > 0) {
			scrollImpressao.setMaximum((int) x);

			scrollImpressao.setUnitIncrement((int) (x / 5));
		} else {
			// Page fits entirely, so there is nothing to scroll.
			scrollImpressao.setMaximum(0);
		}

		MontaCabecRelatorio(pnNovo);
	}

	/**
	 * Stacks the header top-down, each item placed from the bottom of the one above. On a 1024 px
	 * screen page: title y 19, sep1 49, subtitle 64, sep2 94, column titles 99, sep3 119, so
	 * YproxLinha becomes 139. Print mode's fixed nudges give 0, 23, 30, 55, 52, 69 and YproxLinha
	 * 79.
	 */
	private void MontaCabecRelatorio(javax.swing.JPanel pnNovo) {

		// Must run first: margins, font size and spacing used below come from it.
		InicializaVariareis(pnNovo);

		// cabeçalho
		int iX = 0;
		int iY = 0;
		int iPosX = 0;
		java.awt.Font fonte = new java.awt.Font("Tahoma",
				java.awt.Font.BOLD, iFonteSize);

		javax.swing.JLabel lblTitulo = new javax.swing.JLabel(
				"Acme - Software SoftCell - Relação " + strTitulo);
		javax.swing.JLabel lblDataHora = new javax.swing.JLabel(dataHora);
		javax.swing.JSeparator sep1 = new javax.swing.JSeparator();
		javax.swing.JLabel lblRelLigacoes = new javax.swing.JLabel(
				"Relação " + strSubTitulo);
		javax.swing.JSeparator sep2 = new javax.swing.JSeparator();

		javax.swing.JLabel lblDdd = new javax.swing.JLabel("DDD");
		javax.swing.JLabel lblTelefone = new javax.swing.JLabel(
				"Telefone");
		javax.swing.JLabel lblOpcao = new javax.swing.JLabel(
				"Operação");
		sep3 = new javax.swing.JSeparator();

		// Relatório
		lblTitulo.setFont(fonte);
		lblTitulo.setSize((int) (dbMeioPg), 20);
		lblTitulo.setLocation((int) bordaE, (int) bordaS);
		pnNovo.add(lblTitulo);

		fonte = fonte.deriveFont(java.awt.Font.PLAIN);
		lblDataHora.setFont(fonte);

		lblDataHora.setSize((int) dbMeioPg, 20);
		lblDataHora.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);

		if (bImpressao) {
			// In print mode the date label is pulled 15 px left.
			lblDataHora.setLocation((int) dbMeioPg - 15, (int) bordaS);
		} else {
			lblDataHora.setLocation((int) dbMeioPg, (int) bordaS);
		}

		pnNovo.add(lblDataHora);

		// Separators span both halves of the usable width.
		sep1.setSize((int) (dbMeioPg * 2), 5);
		iX = (int) bordaE;
		iY = (int) (lblTitulo.getSize().getHeight() + (lblTitulo
				.getLocation().getY())) + espLinha;

		if (bImpressao) {
			iY = iY + 3;
		}

		sep1.setLocation(iX, iY);
		pnNovo.add(sep1);

		// Subtitle font is 5 points larger than the body font.
		fonte = new java.awt.Font("Tahoma", java.awt.Font.BOLD,
				iFonteSize + 5);
		lblRelLigacoes.setFont(fonte);

		lblRelLigacoes.setSize((int) (dbMeioPg * 2), 20);
		lblRelLigacoes.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

		iY = (int) (sep1.getSize().getHeight() + (sep1.getLocation()
				.getY())) + espLinha;
		if (bImpressao) {
			iY = iY + 2;
		}
		lblRelLigacoes.setLocation((int) bordaE, iY);

		pnNovo.add(lblRelLigacoes);

		sep2.setSize((int) (dbMeioPg * 2), 5);

		iX = (int) bordaE;
		iY = (int) (lblRelLigacoes.getSize().getHeight() + (lblRelLigacoes
				.getLocation().getY())) + espLinha;
		if (bImpressao) {
			iY = iY + 5;
		}
		sep2.setLocation(iX, iY);
		pnNovo.add(sep2);

		fonte = new java.awt.Font("Tahoma", java.awt.Font.BOLD,
				iFonteSize);

		iY = (int) (sep2.getSize().getHeight() + (sep2.getLocation()
				.getY()));
		// Column width is a fifth of the width inside the side margins, cast to int before the
		// integer division: (int)(1024 - 24.38) / 5 = 199 on screen, 595 / 5 - 3 = 116 in print;
		// the three columns fill three fifths.
		iX = ((int) (pnNovo.getSize().getWidth() - (bordaD + bordaE)) / 5);

		if (bImpressao) {
			iY = iY - 8;
			iX = iX - 3;
		}

		lblDdd.setFont(fonte);
		lblDdd.setSize(iX, 20);
		lblDdd.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

		iPosX = (int) bordaE;
		lblDdd.setLocation((iPosX), iY);
		pnNovo.add(lblDdd);

		lblTelefone.setFont(fonte);
		lblTelefone.setSize(iX, 20);
		lblTelefone.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		// Each column starts where the previous label ends.
		iPosX += ((int) lblDdd.getSize().getWidth());
		lblTelefone.setLocation((iPosX), iY);
		pnNovo.add(lblTelefone);

		lblOpcao.setFont(fonte);
		lblOpcao.setSize(iX, 20);
		lblOpcao.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		iPosX += lblTelefone.getSize().getWidth();
		lblOpcao.setLocation((iPosX), iY);
		pnNovo.add(lblOpcao);

		sep3.setSize((int) (dbMeioPg * 2), 10);
		iX = (int) bordaE;
		iY = (int) (lblTelefone.getSize().getHeight() + (lblTelefone
				.getLocation().getY()));
		if (bImpressao) {
			iY = iY - 3;
		}

		sep3.setLocation(iX, iY);
		pnNovo.add(sep3);
		// Rows start below sep3 plus the line gap.
		YproxLinha = (int) (sep3.getSize().getHeight() + (sep3.getLocation()
				.getY())) + espLinha;

	}

	/**
	 * Pages hold 50 rows; totalPg is the ceiling of rows / 50, so 120 rows give pages of 50, 50
	 * and 20. After each 50th row a footer closes the page and a new page with header is begun;
	 * the block after the loop closes a last partial page. An empty list adds no page, so
	 * elementAt(0) at the end throws.
	 */
	private void MontaRelatorio(javax.swing.JPanel pnNovo) {

		// Footer line y: 1701 - (int) 58.5 = 1643 on screen, 822 - 100 = 722 in print; 50 screen
		// rows from 139 at 30 px steps end at 1609, above it.
		int limitInf = iHPapel - (int) (bordaS * 3);
		if (bImpressao) {
			limitInf = iHPapel - 100;
		}

		java.awt.Font fonte = new java.awt.Font("Tahoma",
				java.awt.Font.PLAIN, iFonteSize);

		lstPapeis.removeAllElements();
		// The designer panel is hidden; only built pages are shown.
		pnPapel.setVisible(false);
		pnImpressao.add(pnNovo);

		int linhasPorFolha = 50;

		int totalPg = lstDados.size() / linhasPorFolha;
		if ((lstDados.size() % linhasPorFolha) != 0) {
			totalPg++;
		}

		for (int i = 0; i < lstDados.size(); i++) {
			ClasseAgenda agenda = (ClasseAgenda) lstDados.get(i);
			// Each entry is given the view's middleware before its telephone and option are read.
			agenda.middleware = softview.getClasseMiddleware();

			AdicionaLinha(pnNovo, "" + agenda.getClasseTelefone().getNumDdd(), ""
					+ agenda.getClasseTelefone().getNumTelefone(), agenda.getStrNumOpcao());

			// Closes the page after rows 50, 100 and so on.
			if (((i + 1) % linhasPorFolha) == 0 && i > 0) {

				// linha de rodapé
				javax.swing.JSeparator sTemp = new javax.swing.JSeparator();
				// Footer line matches the width of the current page's sep3.
				sTemp.setSize(sep3.getWidth(), sep3.getHeight());
				sTemp.setLocation((int) bordaE, limitInf);

				pnNovo.add(sTemp);

				// Label reads closed pages + 1 over the total, e.g. "2/3".
				javax.swing.JLabel lblNroPagina = new javax.swing.JLabel(
						String.valueOf(lstPapeis.size() + 1) + "/"
								+ String.valueOf(totalPg));
				if (bImpressao) {
					lblNroPagina.setLocation((int) (dbMeioPg),
							limitInf + 5);
				} else {
					lblNroPagina.setLocation((int) (dbMeioPg),
							limitInf + 10);
				}

				lblNroPagina.setSize((int) dbMeioPg, 20);
				lblNroPagina.setFont(fonte);
				pnNovo.add(lblNroPagina);

				// Finished pages stay hidden until navigation shows one.
				pnNovo.setVisible(false);
				lstPapeis.addElement(pnNovo);
				pnImpressao.add(pnNovo);
				// cria uma nova pagina
				pnNovo = new javax.swing.JPanel();
				pnNovo.setBackground(new java.awt.Color(255, 255, 255));
				pnNovo.setBorder(javax.swing.BorderFactory
						.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
				pnNovo.setLayout(null);

				pnNovo.setSize(iWPapel, iHPapel);

				CentralizaPagina(pnNovo);

			}
		}

		// Closes the last partial page, if any.
		if ((lstDados.size() % linhasPorFolha) != 0) {
			// linha de rodapé
			javax.swing.JSeparator sTemp = new javax.swing.JSeparator();
			sTemp.setSize(sep3.getWidth(), sep3.getHeight());
			sTemp.setLocation((int) bordaE, limitInf);

			pnNovo.add(sTemp);

			javax.swing.JLabel lblNroPagina = new javax.swing.JLabel(
					String.valueOf(lstPapeis.size() + 1) + "/"
							+ String.valueOf(totalPg));
			if (bImpressao) {
				lblNroPagina
						.setLocation((int) (dbMeioPg), limitInf + 5);
			} else {
				lblNroPagina.setLocation((int) (dbMeioPg),
						limitInf + 10);
			}

			lblNroPagina.setSize((int) dbMeioPg, 20);
			lblNroPagina.setFont(fonte);
			pnNovo.add(lblNroPagina);

			pnNovo.setVisible(false);
			lstPapeis.addElement(pnNovo);
			pnImpressao.add(pnNovo);
		}

		// Shows page 1 and publishes the page count to the total label and the printer helper.
		pnPapelAux = (javax.swing.JPanel) lstPapeis.elementAt(0);
		pnPapelAux.setVisible(true);
		lblTotalPaginas.setText(String.valueOf(lstPapeis.size()));
		impressora.iTotalPag = lstPapeis.size();
	}

	/**
	 * Places one row at YproxLinha, then moves YproxLinha to the row's bottom plus espLinha. On
	 * screen rows step 30 px; in print the -8 shift is applied again on each row and fed back, so
	 * rows step 12 px (71, 83, 95 ...).
	 */
	private void AdicionaLinha(javax.swing.JPanel pnNovo, String strDdd,
			String strTel, String strOpcao) {
		int iX = 0;
		int iY = YproxLinha;
		int iPosX = 0;
		java.awt.Font fonte = new java.awt.Font("Tahoma",
				java.awt.Font.PLAIN, iFonteSize);
		javax.swing.JLabel lblDdd = new javax.swing.JLabel(strDdd);
		javax.swing.JLabel lblTelefone = new javax.swing.JLabel(strTel);
		javax.swing.JLabel lblOpcao = new javax.swing.JLabel(strOpcao);

		// Same column width as the header titles.
		iX = ((int) (pnNovo.getSize().getWidth() - (bordaD + bordaE)) / 5);

		if (bImpressao) {
			iY = iY - 8;
			iX = iX - 3;
		}

		lblDdd.setFont(fonte);
		lblDdd.setSize(iX, 20);
		lblDdd.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		iPosX = (int) bordaE;
		lblDdd.setLocation((iPosX), iY);
		pnNovo.add(lblDdd);

		lblTelefone.setFont(fonte);
		lblTelefone.setSize(iX, 20);
		lblTelefone.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

		// Steps by iX, while the header steps by label width; both give the same x since labels
		// are iX wide.
		iPosX += iX;
		lblTelefone.setLocation((iPosX), iY);
		pnNovo.add(lblTelefone);

		lblOpcao.setFont(fonte);
		lblOpcao.setSize(iX, 20);
		lblOpcao.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

		iPosX += iX;
		lblOpcao.setLocation((iPosX), iY);
		pnNovo.add(lblOpcao);

		YproxLinha = (int) (lblDdd.getSize().getHeight() + (lblDdd
				.getLocation().getY()))
				+ espLinha;

	}

	/**
	 * Page count, read by Imprimir on the print copy.
	 */
	public int getTotalPapel() {
		return lstPapeis.size();
	}

	/**
	 * idx is 0-based; an out-of-range value makes Vector.elementAt throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public javax.swing.JPanel getPapel(int idx) {
		return (javax.swing.JPanel) lstPapeis.elementAt(idx);
	}

	/**
	 * Prints the pages of the print-sized copy, not this dialog's preview pages. Each page becomes
	 * pnPapel on the copy and on this dialog's printer helper, loses its bevel border, then goes
	 * to ImprimirComponente; fVImpressao is null before formWindowOpened, so this needs the window
	 * opened first.
	 */
	public void Imprimir() {
		for (int i = 0; i < fVImpressao.getTotalPapel(); i++) {
			fVImpressao.pnPapel = fVImpressao.getPapel(i);
			impressora.pnPapel = fVImpressao.pnPapel;
			// The preview bevel is dropped before the page is printed.
			fVImpressao.pnPapel.setBorder(null);
			impressora.ImprimirComponente(fVImpressao.pnPapel);
		}
	}

	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed"
	// desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents() {

		jPasswordField1 = new javax.swing.JPasswordField();
		pnBotoes = new javax.swing.JPanel();
		btImprimir = new javax.swing.JButton();
		btConfigurar = new javax.swing.JButton();
		btVoltarTudo = new javax.swing.JButton();
		btVoltar = new javax.swing.JButton();
		txtPagina = new javax.swing.JTextField();
		jLabel1 = new javax.swing.JLabel();
		lblTotalPaginas = new javax.swing.JLabel();
		btAvancar = new javax.swing.JButton();
		btAvancarTudo = new javax.swing.JButton();
		pnImpressao = new javax.swing.JPanel();
		scrollImpressao = new javax.swing.JScrollBar();
		pnPapel = new javax.swing.JPanel();

		jPasswordField1.setText("jPasswordField1");

		setTitle("Visualizar Impressão");
		setModalExclusionType(getModalExclusionType());
		// Opening the window triggers building the print-sized copy.
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowOpened(java.awt.event.WindowEvent evt) {
				formWindowOpened(evt);
			}
		});

		pnBotoes.setBorder(javax.swing.BorderFactory.createEtchedBorder());

		btImprimir.setText("Imprimir");
		btImprimir.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btImprimirActionPerformed(evt);
			}
		});

		btConfigurar.setText("Configurar");
		btConfigurar.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btConfigurarActionPerformed(evt);
			}
		});

		btVoltarTudo.setText("<<");
		btVoltarTudo.setToolTipText("Voltar a primeira página");
		btVoltarTudo.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btVoltarTudoActionPerformed(evt);
			}
		});

		btVoltar.setText("<");
		btVoltar.setToolTipText("Voltar uma página");
		btVoltar.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btVoltarActionPerformed(evt);
			}
		});

		txtPagina.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		// Current page number, 1-based; navigation parses this text.
		txtPagina.setText("1");

		jLabel1.setText("de");

		lblTotalPaginas.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		lblTotalPaginas.setText("1");

		btAvancar.setText(">");
		btAvancar.setToolTipText("Próxima página");
		btAvancar.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btAvancarActionPerformed(evt);
			}
		});

		btAvancarTudo.setText(">>");
		btAvancarTudo.setToolTipText("Última página");
		btAvancarTudo.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btAvancarTudoActionPerformed(evt);
			}
		});

		javax.swing.GroupLayout pnBotoesLayout = new javax.swing.GroupLayout(pnBotoes);
		pnBotoes.setLayout(pnBotoesLayout);
		pnBotoesLayout.setHorizontalGroup(pnBotoesLayout
				.createParallelGroup(
						javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(
						pnBotoesLayout
								.createSequentialGroup()
								.addComponent(btImprimir)
								.addPreferredGap(
										javax.swing.LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(btConfigurar)
								.addPreferredGap(
										javax.swing.LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(btVoltarTudo)
								.addPreferredGap(
										javax.swing.LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(btVoltar)
								.addPreferredGap(
										javax.swing.LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(txtPagina,
										javax.swing.GroupLayout.PREFERRED_SIZE,
										30,
										javax.swing.GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(
										javax.swing.LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(jLabel1)
								.addPreferredGap(
										javax.swing.LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(
										lblTotalPaginas,
										javax.swing.GroupLayout.PREFERRED_SIZE,
										33,
										javax.swing.GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(
										javax.swing.LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(btAvancar)
								.addPreferredGap(
										javax.swing.LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(btAvancarTudo)
								.addContainerGap(223, Short.MAX_VALUE)));
		pnBotoesLayout.setVerticalGroup(pnBotoesLayout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addGroup(
				pnBotoesLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.BASELINE)
						.addComponent(btImprimir)
						.addComponent(btVoltarTudo).addComponent(btVoltar)
						.addComponent(btConfigurar)
						.addComponent(txtPagina,
								javax.swing.GroupLayout.PREFERRED_SIZE,
								javax.swing.GroupLayout.DEFAULT_SIZE,
								javax.swing.GroupLayout.PREFERRED_SIZE)
						.addComponent(jLabel1).addComponent(lblTotalPaginas)
						.addComponent(btAvancar).addComponent(btAvancarTudo)));

		pnImpressao.setBackground(new java.awt.Color(204, 204, 204));
		pnImpressao.setBorder(javax.swing.BorderFactory.createEtchedBorder());

		// Block clicks move 100 units; the unit step is set in CentralizaPagina.
		scrollImpressao.setBlockIncrement(100);
		scrollImpressao.setMaximum(0);
		// Every scroll change shifts the shown page via AtualizaScroll.
		scrollImpressao
				.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
					public void adjustmentValueChanged(
							java.awt.event.AdjustmentEvent evt) {
						scrollImpressaoAdjustmentValueChanged(evt);
					}
				});

		pnPapel.setBackground(new java.awt.Color(255, 255, 255));
		pnPapel.setBorder(javax.swing.BorderFactory
				.createBevelBorder(javax.swing.border.BevelBorder.RAISED));

		javax.swing.GroupLayout pnPapelLayout = new javax.swing.GroupLayout(pnPapel);
		pnPapel.setLayout(pnPapelLayout);
		pnPapelLayout.setHorizontalGroup(pnPapelLayout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addGap(0, 639,
				Short.MAX_VALUE));
		pnPapelLayout.setVerticalGroup(pnPapelLayout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addGap(0, 360,
				Short.MAX_VALUE));

		javax.swing.GroupLayout pnImpressaoLayout = new javax.swing.GroupLayout(pnImpressao);
		pnImpressao.setLayout(pnImpressaoLayout);
		pnImpressaoLayout
				.setHorizontalGroup(pnImpressaoLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								javax.swing.GroupLayout.Alignment.TRAILING,
								pnImpressaoLayout
										.createSequentialGroup()
										.addContainerGap()
										.addComponent(pnPapel,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(
												scrollImpressao,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.PREFERRED_SIZE)));
		pnImpressaoLayout.setVerticalGroup(pnImpressaoLayout
				.createParallelGroup(
						javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(scrollImpressao,
						javax.swing.GroupLayout.DEFAULT_SIZE, 386,
						Short.MAX_VALUE)
				.addGroup(
						pnImpressaoLayout
								.createSequentialGroup()
								.addGap(11, 11, 11)
								.addComponent(pnPapel,
										javax.swing.GroupLayout.DEFAULT_SIZE,
										javax.swing.GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE).addGap(11, 11, 11)));

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(
				getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addComponent(
				pnBotoes, javax.swing.GroupLayout.DEFAULT_SIZE,
				javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(pnImpressao,
						javax.swing.GroupLayout.DEFAULT_SIZE,
						javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup()
						.addComponent(pnBotoes,
								javax.swing.GroupLayout.PREFERRED_SIZE,
								javax.swing.GroupLayout.DEFAULT_SIZE,
								javax.swing.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(
								javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(pnImpressao,
								javax.swing.GroupLayout.DEFAULT_SIZE,
								javax.swing.GroupLayout.DEFAULT_SIZE,
								Short.MAX_VALUE)));

		pack();
	}// </editor-fold>//GEN-END:initComponents

	private void btAvancarTudoActionPerformed(
			java.awt.event.ActionEvent evt) {// GEN-FIRST:event_btAvancarTudoActionPerformed
		// avancarPagina(idxMax - 1) advances one page, landing on the last; with one page, 0
		// becomes 1.
		int idxMax = Integer.parseInt(lblTotalPaginas.getText());
		avancarPagina(idxMax-1);
		}// GEN-LAST:event_btAvancarTudoActionPerformed

	/**
	 * idx is the current 1-based page; this shows idx - 1, or the last page when idx is beyond
	 * it. Nothing happens on page 1 or below. txtPagina text that is not a number throws
	 * NumberFormatException in the caller.
	 */
	private void voltarPagina(int idx) {
		if (idx > 1) {
			// With 3 pages, idx 5 gives min(5, 4) - 1 = 3, the last page; idx 2 gives 1.
			idx = Math.min(idx, lstPapeis.size() + 1) - 1;
		} else {
			return;
		}
		txtPagina.setText(String.valueOf(idx));
		pnPapelAux.setVisible(false);
		pnPapelAux = (javax.swing.JPanel) lstPapeis
				.elementAt(idx - 1);
		pnPapelAux.setVisible(true);
		// Re-applies the current scroll offset to the newly shown page.
		AtualizaScroll();
	}

	private void btVoltarTudoActionPerformed(
			java.awt.event.ActionEvent evt) {// GEN-FIRST:event_btVoltarTudoActionPerformed
		// Passing 2 makes voltarPagina show page 1 whatever the current page is.
		voltarPagina(2);

	}// GEN-LAST:event_btVoltarTudoActionPerformed

	private void btVoltarActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_btVoltarActionPerformed
		int idx = Integer.parseInt(txtPagina.getText());
		voltarPagina(idx);
	}// GEN-LAST:event_btVoltarActionPerformed

	/**
	 * Shows page idx + 1, or the last page when idx is already the last or beyond it. idx 0 or
	 * below shows page 1.
	 */
	private void avancarPagina(int idx) {
		// Upper bound comes from the total label, which MontaRelatorio sets to lstPapeis.size();
		// with 3 pages, idx 2 gives 3, idx 3 or 7 gives 3 and idx -4 gives 1.
		int idxMax = Integer.parseInt(lblTotalPaginas.getText());
		if (idx < idxMax) {
			idx = Math.max(idx, 0) + 1;
		} else {
			idx = idxMax;
		}

		txtPagina.setText(String.valueOf(idx));
		pnPapelAux.setVisible(false);
		pnPapelAux = (javax.swing.JPanel) lstPapeis
				.elementAt(idx - 1);
		pnPapelAux.setVisible(true);
		AtualizaScroll();
	}
	
	private void btAvancarActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_btAvancarActionPerformed
		// Passes the current page number so avancarPagina shows the next one.
		int idx = Integer.parseInt(txtPagina.getText());
			avancarPagina(idx);
	}// GEN-LAST:event_btAvancarActionPerformed

	/**
	 * Constructs a whole second dialog: its constructor builds the report at the default 1024 by
	 * 1701 size, then its fields switch to 595 by 822 print mode and CarregarRelatorio rebuilds
	 * all pages.
	 */
	private void formWindowOpened(java.awt.event.WindowEvent evt) {// GEN-FIRST:event_formWindowOpened
		// monta uma copia do relatorio no tamanho da folha, usada na impressao
		fVImpressao = new JfVisualizarImpressao(softview, lstDados,
				arrDados);
		fVImpressao.iWPapel = 595;
		fVImpressao.iHPapel = 822;
		fVImpressao.bImpressao = true;
		fVImpressao.CarregarRelatorio();

	}// GEN-LAST:event_formWindowOpened

	private void btImprimirActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_btImprimirActionPerformed
		// Prints through the print-sized copy built when the window opened.
		this.Imprimir();
	}// GEN-LAST:event_btImprimirActionPerformed

	/**
	 * Moves the page numbered in txtPagina up by the scroll value, keeping its x: value 0 puts it
	 * at y 10, the top gap from CentralizaPagina, and value 300 at -300. Returns without moving
	 * anything when that number exceeds the page count.
	 */
	private void AtualizaScroll() {
		int idx = Integer.parseInt(txtPagina.getText());
		if (lstPapeis.size() < idx) {
			return;
		}

		pnPapelAux = (javax.swing.JPanel) lstPapeis.get(idx - 1);
		double x = pnPapelAux.getLocation().getX();
		double y = (scrollImpressao.getValue() * -1);
		if (y == 0) {
			y = 10;
		} else if (scrollImpressao.getValue() == scrollImpressao
				.getMaximum()) {
			y -= 10;
		}

		pnPapelAux.setLocation((int) x, (int) y);
	}

	private void scrollImpressaoAdjustmentValueChanged(
			java.awt.event.AdjustmentEvent evt) {// GEN-FIRST:event_scrollImpressaoAdjustmentValueChanged
		AtualizaScroll();
	}// GEN-LAST:event_scrollImpressaoAdjustmentValueChanged

	private void btConfigurarActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_btConfigurarActionPerformed
		// Reachable only if btConfigurar is shown again, since the constructor hides it.
		impressora.ConfigurarImpressora();
	}// GEN-LAST:event_btConfigurarActionPerformed

	/**
	 * Designer-managed controls; txtPagina and lblTotalPaginas hold the current page and page
	 * count that navigation parses as integers.
	 */
	private javax.swing.JButton btAvancar;
	private javax.swing.JButton btAvancarTudo;
	private javax.swing.JButton btConfigurar;
	private javax.swing.JButton btImprimir;
	private javax.swing.JButton btVoltar;
	private javax.swing.JButton btVoltarTudo;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JPasswordField jPasswordField1;
	private javax.swing.JLabel lblTotalPaginas;
	private javax.swing.JPanel pnBotoes;
	private javax.swing.JPanel pnImpressao;
	private javax.swing.JPanel pnPapel;
	private javax.swing.JScrollBar scrollImpressao;
	private javax.swing.JTextField txtPagina;
	// End of variables declaration//GEN-END:variables

}
