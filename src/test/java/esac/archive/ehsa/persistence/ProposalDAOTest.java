/*
 * Tests the proposal, proposal-observation and PI user DAOs through the inherited service.
 * proposal(String) stores a proposal with the given id and an AOR from unique(), so one id can
 * back several rows while id plus AOR still picks out one. The last test deletes every PI user
 * row, not only the rows it stored.
 */
package esac.archive.ehsa.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import esac.archive.ehsa.persistence.dao.IProposalDAO;
import esac.archive.ehsa.persistence.dao.IProposalObservationDAO;
import esac.archive.ehsa.persistence.dao.IProposalPiUserDAO;
import esac.archive.ehsa.persistence.model.Observation;
import esac.archive.ehsa.persistence.model.Proposal;
import esac.archive.ehsa.persistence.model.ProposalObservation;
import esac.archive.ehsa.persistence.model.ProposalPiUser;

import org.junit.Test;

/**
 * Proposals, their links to observations, and their PI users.
 */
public class ProposalDAOTest extends DAOTestSupport {

    private final IProposalDAO proposals = service.getProposalDAO();

    private Proposal proposal(String proposalId) {
        Proposal proposal = new Proposal(proposalId, unique(), "PACS", "Photometry");
        proposals.save(proposal);
        return proposal;
    }

    @Test
    public void findsProposalsById() throws Exception {
        String id = unique();
        // An unknown id gives an empty list, not null, and each further save under the same id
        // adds one row.
        assertTrue(proposals.queryProposalByProposalId(id).isEmpty());
        proposal(id);
        assertEquals(1, proposals.queryProposalByProposalId(id).size());
        proposal(id);
        assertEquals(2, proposals.queryProposalByProposalId(id).size());
        assertThrows(IllegalArgumentException.class, () -> proposals.queryProposalByProposalId(null));
    }

    @Test
    public void findsProposalByIdAndAor() throws Exception {
        Proposal proposal = proposal(unique());
        proposal(proposal.getProposalId());
        // The second proposal shares the id but not the AOR, so the lookup must use both fields to
        // find the first proposal.
        Proposal found = proposals.queryProposalByProposalIdAndAor(proposal.getProposalId(), proposal.getAor());
        assertEquals(proposal.getProposalOid(), found.getProposalOid());
        // A null AOR matches nothing and returns null instead of throwing.
        assertNull(proposals.queryProposalByProposalIdAndAor(proposal.getProposalId(), null));
    }

    @Test
    public void selectsAllProposals() {
        Proposal proposal = proposal(unique());
        boolean found = false;
        // selectAll also returns rows stored by other tests, so the loop only checks that this
        // proposal is among them; |= keeps found true once any row matches.
        for (Proposal p : proposals.selectAll()) {
            found |= p.getProposalOid().equals(proposal.getProposalOid());
        }
        assertTrue(found);
    }

    @Test
    public void findsLinkOfProposalAndObservation() throws Exception {
        IProposalObservationDAO links = service.getProposalObservationDAO();
        Proposal proposal = proposal(unique());
        Observation observation = observation(unique(), true);
        ProposalObservation link = new ProposalObservation(proposal, observation);
        links.save(link);
        assertEquals(link.getProposalObservationOid(),
                links.queryByProposalOidAndObservationOid(proposal, observation).getProposalObservationOid());
        // A link to another proposal is not found, and a null observation is refused with
        // IllegalArgumentException.
        assertNull(links.queryByProposalOidAndObservationOid(proposal(unique()), observation));
        assertThrows(IllegalArgumentException.class, () -> links.queryByProposalOidAndObservationOid(proposal, null));
    }

    @Test
    public void selectsAndDeletesAllPiUsers() {
        IProposalPiUserDAO piUsers = service.getProposalPiUserDAO();
        Proposal proposal = proposal(unique());
        String first = unique();
        String second = unique();
        piUsers.save(new ProposalPiUser(proposal, first));
        piUsers.save(new ProposalPiUser(proposal, second));
        // Equal sizes mean the name query gives one entry for each stored row.
        assertEquals(piUsers.selectAll().size(), piUsers.selectAllUserName().size());
        assertTrue(piUsers.selectAllUserName().contains(first));
        assertTrue(piUsers.selectAllUserName().contains(second));
        // Clears the whole table, including rows that other tests stored.
        piUsers.deleteAll();
        assertTrue(piUsers.selectAll().isEmpty());
    }
}
