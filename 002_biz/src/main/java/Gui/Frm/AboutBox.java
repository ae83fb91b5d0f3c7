/*
 * Builds a modal About dialog that stacks a product title, a type-and-version line, a build label,
 * a logo and an OK button in a single grid column. The title and button captions come from the
 * supplied resource bundle. The OK button only hides the dialog, so the owner keeps the instance.
 * main shows the dialog on its own, centred on screen, and exits the process when it is closed.
 */
package Gui.Frm;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;

import unnamed.ProductInfo;

public class AboutBox extends JDialog
{
    private JButton okButton = null;

    public AboutBox(JFrame owner, ResourceBundle resourceBundle)
    {
        // The empty title given to JDialog is replaced at once from the bundle. true makes the
        // dialog modal, so setVisible(true) blocks the caller until OK hides it.
        super(owner, "", true);
        setTitle(resourceBundle.getString("IDS_ABOUT_BOX_TITLE"));
        okButton = new JButton(resourceBundle.getString("IDS_ABOUT_BOX_OK"));
        okButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                setVisible(false);
            }
        });

        getContentPane().setBackground(Color.white);
        getContentPane().setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.weightx = 1.0;
        c.weighty = 1.0;
        int gridy = 0;

        // gridy is post-incremented for each component, giving rows 0 to 4 in the order they are
        // added, so reordering rows means moving whole blocks of code.
        c.gridy = gridy++;
        c.gridx = 1;
        JLabel productName = new JLabel("Eltatec Translator");
        productName.setFont(new Font("SansSerif", Font.BOLD, 16));
        
        getContentPane().add(productName, c);
        c.gridy = gridy++;
        JLabel productType = new JLabel(ProductInfo.productType + " " + "2.0");
        productType.setFont(new Font("SansSerif", Font.ITALIC, 14));
        
        getContentPane().add(productType, c);
        c.gridy = gridy++;
        
        JLabel productBuild = new JLabel("(2.0.000.046)");
        getContentPane().add(productBuild, c);
        c.gridy = gridy++;

        // ImageIcon with a file name reads a path relative to the working directory, so the logo
        // appears only when the process starts in the folder that holds images.
        JLabel productLogo = new JLabel(new ImageIcon("images/splash.jpg"));
        getContentPane().add(productLogo, c);
        getContentPane().repaint();
        c.gridy = gridy++;

        getContentPane().add(okButton, c);

        pack();

        if (owner != null)
        {
            owner.repaint();
            owner.validate();
        }
    }

    public static void main(String[] args)
    {
        AboutBox aboutBox = new AboutBox(null, ResourceBundle.getBundle("Gui.Frm.Resources"));
        aboutBox.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                System.exit(0);
            }
        });
        // This second listener on the same button makes OK end the standalone run, alongside the
        // hide registered in the constructor.
        aboutBox.okButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                System.exit(0);
            }
        });

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres on the screen: a 1280-pixel-wide screen and a 400-pixel-wide packed dialog give
        // x = (1280 - 400) / 2 = 440.
        aboutBox.setLocation((screenSize.width - aboutBox.getWidth()) / 2, (screenSize.height - aboutBox.getHeight()) / 2);
        aboutBox.setVisible(true);
    }
}
