/*
 * Declares access to ProposalObservation rows joining a Proposal to an Observation. The lookup
 * takes both entity objects, and its name says their oids form the key, so callers must load both
 * first.
 */
package esac.archive.ehsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.ehsa.persistence.model.Observation;
import esac.archive.ehsa.persistence.model.Proposal;
import esac.archive.ehsa.persistence.model.ProposalObservation;

/**
 * Proposal observation DAO interface.
 *
 *
 */
public interface IProposalObservationDAO extends IHibernateDAO{

    public ProposalObservation getEmptyProposalObservation();

    public ProposalObservation queryByProposalOidAndObservationOid(Proposal proposal,Observation observation) throws Exception;

}
