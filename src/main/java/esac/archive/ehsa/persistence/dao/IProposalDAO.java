/*
 * Declares Proposal lookups. By proposal id it returns a List; adding AOR text narrows the result
 * to a single Proposal. selectAll returns a List and takes no filter argument.
 */
package esac.archive.ehsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.ehsa.persistence.model.Proposal;

import java.util.List;

/**
 * Proposal DAO interface.
 *
 *
 */
public interface IProposalDAO extends IHibernateDAO{

    public Proposal getEmptyProposal();

    public List<Proposal> queryProposalByProposalId(String proposalId) throws Exception;

    public Proposal queryProposalByProposalIdAndAor(String proposalId, String aorText) throws Exception;

    public List<Proposal> selectAll();
}
