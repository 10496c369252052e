/*
 * Runnable demonstration that builds its own EhsaDAOServiceImpl and saves the two example
 * proposals only when the query by id and AOR finds none, so repeated runs add no duplicates. It
 * then prints the rows returned by the id query and by selectAll.
 */
package esac.archive.ehsa.persistence;

import esac.archive.ehsa.persistence.dao.IProposalDAO;
import esac.archive.ehsa.persistence.model.Proposal;

/**
 * The README's example: stores two proposals, unless a run before did, and prints what the
 * proposal DAO returns.
 */
public class ProposalExample {

    public static void main(String[] args) throws Exception {
        IEhsaDAOService service = new EhsaDAOServiceImpl();
        IProposalDAO proposals = service.getProposalDAO();
        for (String aor : new String[] { "Example AOR 1", "Example AOR 2" }) {
            // Null means no row exists yet for this id and AOR pair.
            if (proposals.queryProposalByProposalIdAndAor("OT1_example", aor) == null) {
                proposals.save(new Proposal("OT1_example", aor, "PACS", "Photometry"));
            }
        }
        System.out.println("queryProposalByProposalId(\"OT1_example\"):");
        for (Proposal p : proposals.queryProposalByProposalId("OT1_example")) {
            System.out.println("  " + p.getProposalId() + " / " + p.getAor() + " / " + p.getInstrument());
        }
        System.out.println("selectAll():");
        for (Proposal p : proposals.selectAll()) {
            System.out.println("  " + p.getProposalOid() + ": " + p.getProposalId() + " / " + p.getAor());
        }
    }
}
