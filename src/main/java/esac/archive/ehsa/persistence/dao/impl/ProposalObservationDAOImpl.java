/*
 * Finds the ProposalObservation link row that joins one Proposal to one Observation, using a
 * criteria query on both associations. It also creates blank link instances for callers to
 * populate.
 */
package esac.archive.ehsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.ehsa.persistence.dao.IProposalObservationDAO;
import esac.archive.ehsa.persistence.model.Observation;
import esac.archive.ehsa.persistence.model.Proposal;
import esac.archive.ehsa.persistence.model.ProposalObservation;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class ProposalObservationDAOImpl extends AbstractHibernateDAOImpl implements IProposalObservationDAO {

    private static Log log = LogFactory.getLog(ProposalObservationDAOImpl.class);

	
	public Class <ProposalObservation> getPersistentClass() {
		return ProposalObservation.class;
	}
	
	public final ProposalObservation getEmptyProposalObservation() {
		log.debug("Into ProposalObservationDAOImpl.getEmptyProposalObservation");
		return (new ProposalObservation());
	}
	
	/**
	 * Both arguments are required, and either being null throws IllegalArgumentException before
	 * querying. The pair is treated as unique: no link gives null, exactly one link is returned,
	 * and duplicate links for the same proposal and observation throw Exception instead of
	 * choosing one. Callers can use a null result to decide whether a link still has to be
	 * created.
	 */
	public final ProposalObservation queryByProposalOidAndObservationOid(
			Proposal proposal, Observation observation) throws Exception {
		
		log.debug("Into ProposalObservationDAOImpl.queryByProposalOidAndObservationOid("+proposal+", "+observation+")");
		
		List proposalList = null;
		
		if (proposal == null || observation == null) {
			throw new IllegalArgumentException("ProposalObservationDAOImpl.queryByProposalOidAndObservationOid ("+proposal+", "+observation+"does not accept [null] as input");
		}

		DetachedCriteria criteria = DetachedCriteria.forClass(ProposalObservation.class);
		criteria.add(Restrictions.eq("proposal", proposal));
		criteria.add(Restrictions.eq("observation",observation));

		proposalList = this.executeCriteriaQuery(criteria);

		if (proposalList == null || proposalList.size() == 0) {
			return null;
		} else if (proposalList.size() > 1) {
			throw new Exception("More than 1 result found for queryByProposalOidAndObservationOid("+proposal+", "+observation+")");
		}
		else {
			return ((ProposalObservation) proposalList.get(0));
		}
	}

}
